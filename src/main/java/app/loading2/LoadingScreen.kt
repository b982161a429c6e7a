/*
 * Loading screen built as a top-aligned, horizontally centred Column with no children, so it shows
 * only what Modifier.g() contributes; the preview function simply renders it unchanged.
 */
package app.loading2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import v.g

@Composable
fun LoadingScreenContent() {
    Column(
        modifier = Modifier.g(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

    }
}

@Composable
fun LoadingScreenPreview() {
    LoadingScreenContent()
}
