/*
 * Adds one grid item per gift, reading giftsState.value when the grid content is built.
 */
package gift.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State

import com.hh.emo.lib.res.user.UserGiftItemDto

fun LazyGridScope.GiftGridContent(giftsState: State<List<UserGiftItemDto>>) {
    for (gift in giftsState.value) {
        item {
            GiftItemContent(gift = gift)
        }
    }
}
