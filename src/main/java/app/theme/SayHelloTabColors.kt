package app.theme

import androidx.compose.ui.graphics.Color

/** The say-hello sheet's selected tab. */
val SelectedTabTextColor = Color(0xFF333333)

/** The say-hello sheet's other tab. */
val UnselectedTabTextColor = Color(0xFF999999)
