package components

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import g0.ComposableCall

private val coilImage = ComposableCall("app.emo.compose.EmoCommonComponentsKt", "CoilImage", Modifier::class.java, 11)

/**
 * The app's network image (app.emo.compose.CoilImage) as the Home cards call it, with an explicit
 * Composer and the changed and default ints: (modifier, placeholder, loading, error, fallback,
 * model, contentScale, sizeMode).
 */
fun EmoImage(
    modifier: Modifier, placeholder: Drawable?, loading: Drawable?, error: Drawable?, fallback: Drawable?,
    model: Any?, contentScale: ContentScale?, sizeMode: Int, composer: Composer, changed: Int, defaults: Int,
) {
    coilImage.call(modifier, placeholder, loading, error, fallback, model, contentScale, sizeMode, composer, changed, defaults)
}
