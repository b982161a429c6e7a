package app.imageselect.ui

import androidx.compose.runtime.Composable

/** What PreviewLambda previews: the picker's confirm page ([confirmPage]), its bar's rows of buttons and its content. */
@Composable
fun ButtonRows() {
    confirmPage()
}
