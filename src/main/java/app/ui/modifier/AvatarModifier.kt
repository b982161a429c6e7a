package app.ui.modifier

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color

/** An avatar's base: a circle of [color] behind the picture while it loads. */
fun avatarBaseModifier(color: Color): Modifier = Modifier.clip(CircleShape).background(color)
