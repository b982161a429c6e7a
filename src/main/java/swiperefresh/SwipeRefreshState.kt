package swiperefresh

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * A state object that can be hoisted to control and observe the state of [SwipeRefresh]. The state is
 * read via the [isRefreshing] and [indicatorOffset] parameters.
 *
 * @param isRefreshing A flag representing whether a refresh action is currently ongoing.
 */
class SwipeRefreshState(isRefreshing: Boolean) {

    /**
     * A flag to indicate whether the refresh action is ongoing.
     */
    private val _isRefreshing: MutableState<Boolean> = mutableStateOf(isRefreshing)
    /**
     * Backed by Compose state, so composables reading it recompose when the value changes.
     */
    val isRefreshing: Boolean get() = _isRefreshing.value

    /**
     * A flag to indicate a user's drag gesture is in progress.
     */
    private val _isSwipeInProgress: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Publicly settable; writes go through Compose state, so readers recompose on change.
     */
    var isSwipeInProgress: Boolean
        get() = _isSwipeInProgress.value
        set(value) {
            _isSwipeInProgress.value = value
        }

    /**
     * The current offset for the indicator, in pixels.
     */
    internal val indicatorOffset = Animatable(0f)

    /**
     * Animatable's value is state-backed, so reading it in composition tracks every animation
     * frame.
     */
    val indicatorOffsetValue: Float get() = indicatorOffset.value

    internal val mutatorMutex = MutatorMutex()

}
