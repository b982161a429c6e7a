package mystate.view

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.xiaojinzi.module.base.usecase.CommonContentView

/**
 * 我的动态页面: the title bar over the list of the user's own states.
 */
@Composable
fun MyStateView() {
    Scaffold(
        topBar = myStateTopBar,
        backgroundColor = MaterialTheme.colors.surface,
        content = myStateBody,
    )
}

/**
 * The list in the common page frame, over the Activity's MyStateViewModel.
 */
@Composable
fun MyStateContentView() {
    CommonContentView<MyStateViewModel>(content = myStateContent)
}
