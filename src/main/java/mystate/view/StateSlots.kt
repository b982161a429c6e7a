/*
 * Supplies the slots of the my-state page. The top bar is a centred AppBar on the primary colour,
 * and the body lambda shows MyStateContentView. The BoxScope content places the list for a given
 * MyStateViewModel inside a full-size Surface.
 */
package mystate.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.xiaojinzi.support.ktx.n_2

/**
 * 我的动态页面的标题栏。
 */
internal val myStateTopBar: @Composable () -> Unit = {
    AppBar(
        backgroundColor = MaterialTheme.colors.primary,
        title = n_2.h(R.string.res_str_my_state),
        titleAlign = TextAlign.Center,
    )
}

/**
 * 我的动态页面标题栏下方的内容。
 */
internal val myStateBody: @Composable (PaddingValues) -> Unit = {
    MyStateContentView()
}

/**
 * 拿到 ViewModel 之后显示的动态列表。
 */
internal val myStateContent: @Composable BoxScope.(MyStateViewModel) -> Unit = { vm ->
    Surface(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The view model is passed down so each list item's card can use it.
        StateListContent(viewModel = vm)
    }
}
