package app.confirmdialog

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/**
 * The nickname page: the title bar over the nickname form.
 */
@Composable
fun PreviewSurface() {
    Scaffold(
        topBar = ComposableSingletons2.nicknameLambda,
        backgroundColor = MaterialTheme.colors.background,
        content = ComposableSingletons2.tipLambda,
    )
}

/**
 * The nickname form in the common page frame of [CommonViewModel] (loading, tips, finish).
 */
@Composable
fun ConfirmDialogContent() {
    val context = LocalContext.current
    com.xiaojinzi.module.base.usecase.CommonContentView<CommonViewModel>(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.TopCenter,
    ) { vm ->
        with(CommonContentView(context)) { invoke(vm) }
    }
}
