/*
 * Builds the CyraTra screen: a Scaffold with the app bar on top and CyraTraView as content.
 * CyraTraView gets its CyraTraListViewModel from CommonContentView. It collects the use case's
 * refreshing, showList and list flows and the view model's sound flag into Compose state. It
 * passes them to CyraTraBody inside a SwipeRefresh whose pull calls refresh().
 */
package app.cyratra.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.xiaojinzi.module.base.usecase.CommonContentView
import app.dialog.ui.AppBar as CommonAppbar
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.w_2

@Composable
fun CyraTraPageView() {
    Scaffold(
        topBar = {
            CommonAppbar(title = n_2.i("hello"))
        },
    ) {
        CyraTraView()
    }
}

@Composable
fun CyraTraView() {
    // isRefreshing is read by delegation, so each change recomposes this whole lambda, including
    // the w_2.a call below.
    CommonContentView<CyraTraListViewModel> { vm ->
        val isRefreshing by vm.useCase.refreshingObservable.collectAsState(initial = false)
        // showList, cyraTraList and soundEnable stay as State objects, not delegated values, so
        // CyraTraBody reads value itself and only the parts that read it recompose.
        val showList = vm.useCase.showListObservable.collectAsState(initial = false)
        // The start values matter: with showList false and an empty list, the start prompt shows
        // rather than the empty view until the flows emit.
        val cyraTraList = vm.useCase.cyraTraListObservableDto.collectAsState(initial = emptyList())
        val soundEnable = vm.soundEnableObservable.collectAsState(initial = true)
        // Runs on every recomposition of this lambda, passing a label with the current list size
        // and a tag to w_2.a.
        w_2.a(
            "\u8ba2\u9605 cyraTraListObservableDto \u7684\u6570\u636e\u4e2a\u6570: " + cyraTraList.value.size,
            "CyraTraUseCase",
        )
        // The remembered swipe state takes the latest isRefreshing on each recomposition, so the
        // indicator follows refreshingObservable.
        SwipeRefresh(
            state = rememberSwipeRefreshState(isRefreshing),
            onRefresh = CyraTraRefreshAction(vm),
            modifier = Modifier.fillMaxSize(),
            indicator = { state, refreshTrigger ->
                SwipeRefreshIndicator(
                    state = state,
                    refreshTriggerDistance = refreshTrigger,
                    contentColor = MaterialTheme.colors.primary,
                )
            },
        ) {
            CyraTraBody(
                state = showList,
                orders = cyraTraList,
                viewModel = vm,
                soundOn = soundEnable,
            )
        }
    }
}
