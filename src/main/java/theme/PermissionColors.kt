package theme

import androidx.compose.ui.graphics.Color

/** The permission dialogs' small heading above the title. */
val TipTitleColor = Color(0xFF999999)

/** The permission dialogs' title and permission name. */
val TitleColor = Color(0xFF333333)

/** The permission dialogs' explanation of the permission. */
val DescColor = Color(0xFF666666)

// 次要描述文字颜色
val SubDescColor = Color(0xFF999999)

/** The permission dialogs' link to the app settings. */
val LinkColor = Color(0xFF4A90E2)
