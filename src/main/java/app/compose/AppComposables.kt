package app.compose

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.ui.AppBar
import com.xiaojinzi.support.ktx.toStringItemDto
import theme.AppTheme

object AppComposables {

    /**
     * The web page: a title bar with the page's title (unless the route turned it off) over a
     * WebView that loads the address of [ShowConfirmViewModelImpl].
     */
    @Composable
    fun webViewContent() {
        AppTheme.Content {
            val vm = viewModel<ShowConfirmViewModelImpl>()
            val url = vm.url.valueStateFlow.collectAsState(initial = null).value
            val showTitleBar = vm.showTitleBar.valueStateFlow.collectAsState(initial = true).value
            val title = remember { mutableStateOf("") }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.surface)
                    .statusBarsPadding()
            ) {
                if (showTitleBar) {
                    AppBar(title = title.value.toStringItemDto())
                }
                AndroidView(
                    modifier = Modifier.fillMaxWidth().fillMaxSize(),
                    factory = { context ->
                        WebView(context).apply {
                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            webViewClient = WebViewClient()
                            webChromeClient = object : WebChromeClient() {
                                override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                                    title.value = pageTitle.orEmpty()
                                }
                            }
                        }
                    },
                    update = { webView ->
                        if (url != null && webView.url != url) webView.loadUrl(url)
                    },
                )
            }
        }
    }

}
