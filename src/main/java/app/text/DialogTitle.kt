package app.text

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The title of a dialog: 16 sp, bold. */
val Typography.dialogTitle: TextStyle
    get() = subtitle1.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold)
