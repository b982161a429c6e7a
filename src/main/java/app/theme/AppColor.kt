package app.theme

import androidx.compose.ui.graphics.Color

/** Plain colours of the app's pages. */
object AppColor {
    val white: Color = Color.White
}
