package typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The user detail card's age: caption size. */
fun ageTextStyle(typography: Typography): TextStyle = typography.caption.copy(fontSize = 10.sp)

/** The user detail card's counts: subtitle, bold. */
fun countTextStyle(typography: Typography): TextStyle = typography.subtitle1.copy(fontWeight = FontWeight.Bold)
