/*
 * Moves the indicator offset by delta pixels at once, without animating.
 */
package swiperefresh

internal suspend fun SwipeRefreshState.dispatchScrollDelta(delta: Float) {
    indicatorOffset.snapTo(targetValue = indicatorOffset.value + delta)
}
