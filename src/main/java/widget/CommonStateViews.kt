package widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.ui.showEmptyView
import app.dialog.ui.showErrorView

/** The list's empty state: the "no data" picture and text. */
@Composable
fun CommonEmptyView(modifier: Modifier = Modifier) {
    showEmptyView(modifier = modifier)
}

/** The list's error state: the error picture and text. */
@Composable
fun CommonErrorView(modifier: Modifier = Modifier) {
    showErrorView(modifier = modifier)
}
