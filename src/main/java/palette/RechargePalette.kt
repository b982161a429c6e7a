package palette

import androidx.compose.ui.graphics.Color

/** Border of a recharge tile that is not selected. */
val UnselectedBorderColor = Color(0xFFE6E6EB)

/** Fill of the selected recharge tile (a light tint of the primary colour). */
val SelectedItemBackground = Color(0x1AFF4F8B)

/** Texts of a recharge tile that is not selected. */
val UnselectedTextColor = Color(0xFF333333)
