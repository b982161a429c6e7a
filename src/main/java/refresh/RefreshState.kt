package refresh

/** A list's refresh state, as the Home tab's list names it: swiperefresh's state. */
typealias RefreshState = swiperefresh.SwipeRefreshState
