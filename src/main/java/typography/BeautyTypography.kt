package typography

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The beauty panel's menu tabs: body1 at 14sp. */
val Typography.normalTextStyle: TextStyle
    get() = body1.copy(fontSize = 14.sp)

/** The names under the beauty panel's items: body2 at 12sp. */
val Typography.smallTextStyle: TextStyle
    get() = body2.copy(fontSize = 12.sp)
