package image

import android.graphics.drawable.Drawable
import app.util2.PlaceholderDrawables

/** The image shown where none could be loaded: the app's placeholder. */
object ImageDefault {
    val fallbackImage: Drawable get() = PlaceholderDrawables.placeholderFallback
}
