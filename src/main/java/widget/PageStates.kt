package widget

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.ui.showErrorView
import app.dialog.ui.showLoading

/** The page's loading animation, [size] dp square ([showLoading]). */
@Composable
fun LoadingView(modifier: Modifier, size: Int) {
    showLoading(modifier.size(size.dp))
}

/** The page's load error ([showErrorView]). */
@Composable
fun ErrorContent() {
    showErrorView()
}
