// Stands in for the obfuscated androidx.compose.ui.layout.ContentScale (k1.f_2; a_2 is its Companion: g = FillWidth).
package k1

import androidx.compose.ui.layout.ContentScale

object f_2 {
    object a_2 {
        val g: ContentScale = ContentScale.FillWidth

        /** Crop, as the media picker's thumbnails are drawn. */
        val b: ContentScale = ContentScale.Crop
    }
}
