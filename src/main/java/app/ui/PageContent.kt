package app.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.toStringItemDto

@Composable
fun PageScaffold() {
    Scaffold(
        topBar = {
            PageTopBar()
        },
        backgroundColor = MaterialTheme.colors.surface,
    ) {
        PageContent()
    }
}

/** The title bar of the price page. */
@Composable
fun PageTopBar() {
    AppBar(
        backgroundColor = MaterialTheme.colors.surface,
        title = R.string.res_str_set_price.toStringItemDto(),
    )
}

/**
 * The price page in the common page frame ([CommonContentView]: loading, error and retry, the
 * loading dialog, tips and the global confirm dialog) over the Activity's [ChatViewModelDelegate].
 */
@Composable
fun PageContent() {
    val context = LocalContext.current
    CommonContentView<ChatViewModelDelegate> { vm ->
        CountSelectorContent(context = context, vm = vm)
    }
}
