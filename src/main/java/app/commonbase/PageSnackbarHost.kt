package app.commonbase

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/**
 * The self-description page: the signature title bar over the edit form ([PageContent]).
 */
@Composable
fun PageSnackbarHost() {
    Scaffold(
        topBar = signatureContent,
        backgroundColor = MaterialTheme.colors.background,
        content = columnContent,
    )
}
