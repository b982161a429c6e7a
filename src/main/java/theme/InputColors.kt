package theme

import androidx.compose.ui.graphics.Color

/** Fill behind a multi-line text input. */
val InputBackgroundColor = Color(0xFFF6F6F6)

/** Hints and counters next to an input. */
val HintTextColor = Color(0xFF999999)
