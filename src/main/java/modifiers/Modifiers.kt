package modifiers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import chat.bubble.mediumSpacing
import io.clickableItem as itemClickable

/** Clickable with the press ripple ([io.clickableItem]). */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = itemClickable(onClick = onClick)

/** Clipped to a voice bubble: the chat bubbles' corner radius ([mediumSpacing]). */
fun Modifier.voiceBubble(): Modifier = clip(RoundedCornerShape(mediumSpacing))
