package home.view

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import fa.k

// Scrolls listState to the index read from the given state
fun ScrollToIndexEffect(
    listState: fa.h_2,
    index: State<Int>
): suspend CoroutineScope.() -> Unit = {
    listState.k(HomeViewStates.selectedIndex(index), 0.0f)
}
