package typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** Bold text of a filled button (the report sheet's submit): body1, bold. */
val Typography.boldStyle: TextStyle
    get() = body1.copy(fontWeight = FontWeight.Bold)
