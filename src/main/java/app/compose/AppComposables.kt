package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.AppTheme

object AppComposables {

    /**
     * The web page in the app's theme: [CommonPage], a title bar with the page's title (unless the
     * route turned it off) over the WebView of [ShowConfirmViewModelImpl].
     */
    @Composable
    fun webViewContent() {
        AppTheme.Content {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.surface)
                    .statusBarsPadding()
            ) {
                CommonPage()
            }
        }
    }

}
