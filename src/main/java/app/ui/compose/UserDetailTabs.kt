package app.ui.compose

import androidx.compose.runtime.MutableState

/** The user detail page's selected tab, as its tab row, pager and scroll pieces read it. */
fun selectedTabIndex(indexState: MutableState<Int>): Int = indexState.value
