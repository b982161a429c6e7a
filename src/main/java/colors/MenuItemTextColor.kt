package colors

import androidx.compose.ui.graphics.Color

/** Labels of the entries on the "My" page's function row. */
val MenuItemTextColor = Color(0xFF666666)
