/*
 * Animates the indicator offset to the given pixel value and suspends until the animation ends.
 */
package swiperefresh

internal suspend fun SwipeRefreshState.animateOffsetTo(offset: Float) {
    indicatorOffset.animateTo(targetValue = offset)
}
