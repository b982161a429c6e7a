/*
 * Supplies app-wide placeholder drawables, resolved once when the object is first used, with a
 * fallback chain for null lookups.
 */
package app.placeholder

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.colors.AppColors
import com.hh.emo.R
import com.xiaojinzi.support.ktx.n_2
import androidx.compose.ui.graphics.toArgb

object PlaceholderDrawables {
    private val emptyDrawable = ColorDrawable(AppColors.placeholderBackground.toArgb())
    val primaryPlaceholder: Drawable = ContextCompat.getDrawable(n_2.c(), R.drawable.emo_res_placeholder2) ?: emptyDrawable
    /**
     * Falls back to primaryPlaceholder, which must be initialized above it, so the chain ends at
     * the plain colored drawable.
     */
    val secondaryPlaceholder: Drawable = ContextCompat.getDrawable(n_2.c(), R.drawable.emo_res_placeholder1) ?: primaryPlaceholder
}
