package theme

import androidx.compose.ui.graphics.Color

/** The gift panel's background. */
val GiftPanelBackgroundColor = Color(0xFF1F1B2E)

/** The gift panel's title and the reward button. */
val GiftAccentColor = Color(0xFFFF5A9A)

/** The balance under the gift grid. */
val BalanceTextColor = Color(0xFFFFFFFF)
