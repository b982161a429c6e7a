package dimens

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size of [size] sp. */
fun textSize(size: Int): TextUnit = size.sp
