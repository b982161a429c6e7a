// The app's compiled EmoCommonComponents.kt file class (app.emo.compose.EmoCommonComponentsKt) as the raw code calls
// it by R8's name: its composables with an explicit Composer and the changed and default ints; Divider as
// the clean callers name it.
package app.emo.compose

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import g0.ComposableCall

object EmoCommonComponents {
    private val snapshotImage = ComposableCall("app.emo.compose.EmoCommonComponentsKt", "SnapshotImage", Modifier::class.java, 10)

    /** SnapshotImage(modifier, placeholder, loading, error, fallback, model, contentScale). */
    fun SnapshotImage(
        modifier: Modifier, placeholder: Drawable?, loading: Drawable?, error: Drawable?, fallback: Drawable?,
        model: String?, contentScale: ContentScale?, composer: Composer, changed: Int, defaults: Int,
    ) {
        snapshotImage.call(modifier, placeholder, loading, error, fallback, model, contentScale, composer, changed, defaults)
    }

    /** The thin list divider ([app.emo.compose.Divider]). */
    @Composable
    fun Divider(modifier: Modifier = Modifier) {
        app.emo.compose.Divider(modifier = modifier)
    }

    /** CoilImage as the media grid names it: [data] the model, [size] its size mode. */
    @Composable
    fun CoilImage(modifier: Modifier, data: Any?, size: Int = 0) {
        app.emo.compose.CoilImage(modifier = modifier, model = data, sizeMode = size)
    }

    /** SnapshotImage as the media grid names it: [data] the video's address. */
    @Composable
    fun SnapshotImage(modifier: Modifier, data: String?) {
        app.emo.compose.SnapshotImage(modifier = modifier, model = data)
    }
}
