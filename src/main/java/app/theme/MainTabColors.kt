package app.theme

import androidx.compose.ui.graphics.Color

// Colours of the video-card entry floating over the main tabs.

val CoinTextColor = Color(0xFFFFFFFF)

val UseLabelStartColor = Color(0xFFFF8A65)

val UseLabelEndColor = Color(0xFFFF5C93)
