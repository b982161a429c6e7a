package app.color

import androidx.compose.ui.graphics.Color

// Colours of the system settings page.

/** The "general" section title over the switches. */
val SettingsTitleColor = Color(0xFF999999)

/** The text of a switch row. */
val SettingsItemColor = Color(0xFF333333)
