package app.gift.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Runs the gift panel again with the modifier it was first given
class GiftPanelRecomposer(
    private val modifier: Modifier
) {
    /**
     * Passes the stored modifier unchanged on every call; no other input reaches GiftPanel.
     */
    @Composable
    operator fun invoke() {
        GiftPanel(modifier)
    }
}
