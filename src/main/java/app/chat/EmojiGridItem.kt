/*
 * Draws one emoji image as a grid cell; tapping it runs an EmojiClickAction bound to that emoji
 * and the shared view model.
 */
package app.chat

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.hh.emo.chat.module.chat.domain.EmojiDTO
import v.k_2

/**
 * Item项
 */
class EmojiGridItem(private val viewModel: ChatViewModel) {
    @Composable
    operator fun k_2.invoke(emoji: EmojiDTO) {
        // clickableNoEffect comes after fillMaxSize, so the tap area spans the whole cell rather
        // than just the image.
        Image(
            painterResource(emoji.imageRsd),
            contentDescription = null,
            Modifier
                .fillMaxSize()
                .clickableNoEffect(
                    onClick = EmojiClickAction(viewModel, emoji)
                )
                .size(24.dp)
        )
    }
}
