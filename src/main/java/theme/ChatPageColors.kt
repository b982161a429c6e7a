package theme

import androidx.compose.ui.graphics.Color

// Colours of the chat page.

/** The title bar's back icon and title. */
val AppBarContentColor = Color(0xFF333333)

/** The drag handle on top of the say-hello sheet. */
val DragHandleColor = Color(0xFFDDDDDD)

/** The row of the greeting that plays (drawn at 11% alpha). */
val HighlightColor = Color(0xFFFF5A9A)

/** The rounded input field. */
val inputBackground = Color(0xFFF5F5F5)

/** The typed text. */
val inputStyleColor = Color(0xFF333333)

/** The text field's own text colour. */
val inputTextColor = Color(0xFF333333)

/** Behind the say-hello chip (drawn at 30% alpha). */
val maskColor = Color(0xFF000000)

/** Behind the marquee notice. */
val panelBackground = Color(0xFFFFF4E5)
