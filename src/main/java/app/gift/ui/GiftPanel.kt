package app.gift.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The gift panel at the bottom of the screen under the name its restart lambda
 * ([GiftPanelRecomposer]) calls: the panel's own frame, [CommonContentView].
 */
@Composable
fun GiftPanel(modifier: Modifier) {
    CommonContentView(modifier = modifier)
}
