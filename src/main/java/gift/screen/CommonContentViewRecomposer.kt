/*
 * Recomposes the gift record screen from the state it holds.
 */
package gift.screen

import androidx.compose.runtime.Composable
import v.c1_2

class CommonContentViewRecomposer(private val state: c1_2) {
    @Composable
    operator fun invoke() {
        GiftRecordScreen(state)
    }
}
