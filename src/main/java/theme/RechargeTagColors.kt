package theme

import androidx.compose.ui.graphics.Color

/** Text of a recharge item's tag badge (on its gradient). */
val ColorTagText = Color.White
