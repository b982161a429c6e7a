package app.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp
import com.hh.emo.chat.module.chat.domain.EmojiDTO
import g0.ComposableCall

// The pieces that the emoji panel (EmojiPanelVisibility, ChatInputBarContent) names.

/** The panel's semantics: its Measurer as the design-info provider ([SemanticsBlock]). */
typealias MeasurerSemantics = SemanticsBlock

/** The emoji grid: over the whole panel. */
object EmojiListConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, 0.dp)
            end.linkTo(parent.end, 0.dp)
            top.linkTo(parent.top, 0.dp)
            bottom.linkTo(parent.bottom, 0.dp)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}

/** The delete key: at the panel's bottom end. */
object DeleteButtonConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end, 16.dp)
            bottom.linkTo(parent.bottom, 16.dp)
        }
    }
}

/** The delete key: the character or the whole emoji before the cursor goes ([ChatViewModelDelegate.prepareRollback]). */
class EmojiDeleteClick(private val viewModel: ChatViewModelDelegate) : () -> Unit {
    override fun invoke() = viewModel.prepareRollback()
}

private val emojiCell = ComposableCall("app.chat.EmojiPanelPiecesKt", "EmojiCell", ChatViewModelDelegate::class.java, 4)

/** A cell of the emoji grid, called with its Composer ([EmojiCell]). */
class EmojiGridItemContent(private val viewModel: ChatViewModelDelegate) : Function3<EmojiDTO, Composer, Int, Unit> {
    override fun invoke(emoji: EmojiDTO, composer: Composer, changed: Int) {
        emojiCell.call(viewModel, emoji, composer, 0)
    }
}

/** The emoji in its cell ([EmojiGridItem]): a tap puts it into the input. */
@Composable
fun EmojiCell(viewModel: ChatViewModelDelegate, emoji: EmojiDTO) {
    Box {
        with(EmojiGridItem(viewModel)) { invoke(emoji) }
    }
}
