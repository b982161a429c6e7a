package colors

import androidx.compose.ui.graphics.Color

/** The customer-service page's notice under the messages. */
val TipTextColor = Color(0xFF999999)
