// Stands in for the obfuscated androidx.compose.foundation.lazy LazyDslKt (w.f_2: a = LazyColumn).
package w

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import g0.ComposableCall

object f_2 {
    private val lazyColumn = ComposableCall("androidx.compose.foundation.lazy.LazyDslKt", "LazyColumn", Modifier::class.java, 12)

    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement,
     * horizontalAlignment, flingBehavior, userScrollEnabled, content); a null is its default (the
     * list state and fling behaviour are made by the library when [default] says so).
     */
    fun a(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        lazyColumn.call(
            modifier ?: Modifier, state ?: LazyListState(), contentPadding ?: PaddingValues(0.dp), reverseLayout,
            verticalArrangement ?: Arrangement.Top, horizontalAlignment ?: Alignment.Start, flingBehavior ?: NoFling,
            if (default and 128 != 0) true else userScrollEnabled, content, composer, changed, default,
        )
    }

    /** Only stands in a defaulted slot; the library replaces it with its own fling behaviour. */
    private object NoFling : FlingBehavior {
        override suspend fun androidx.compose.foundation.gestures.ScrollScope.performFling(initialVelocity: Float): Float = initialVelocity
    }
}
