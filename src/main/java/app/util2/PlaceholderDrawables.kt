/*
 * Builds one ColorDrawable from R.color.res_image_default1 on first use. All three properties
 * share that instance, so a change to one shows in all.
 */
package app.util2

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import com.hh.emo.R
import com.xiaojinzi.support.ktx.n_2

object PlaceholderDrawables {

    val placeholderFallback = ColorDrawable(ContextCompat.getColor(n_2.c(), R.color.res_image_default1))


    val defaultPlaceholder = placeholderFallback

    val errorPlaceholder = defaultPlaceholder

}
