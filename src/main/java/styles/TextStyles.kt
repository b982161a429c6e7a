package styles

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The smallest text (10 sp, as the age in a moment's gender pill). */
val Typography.smallText: TextStyle get() = caption.copy(fontSize = 10.sp)
