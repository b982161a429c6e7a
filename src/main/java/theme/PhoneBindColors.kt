package theme

import androidx.compose.ui.graphics.Color
import app.colors.colorTextPrimary

/** The back arrow of the phone-binding page. */
val BackIconColor: Color = colorTextPrimary

/** The text typed into an input field. */
val InputTextColor: Color = colorTextPrimary
