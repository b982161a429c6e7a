package app.compose

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.mvvm.BaseViewModel
import com.xiaojinzi.support.ktx.ValueStateHolder
import com.xiaojinzi.support.ktx.ValueStateHolders
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of the web page: the address it shows, whether its title bar is shown and the
 * title of the loaded page.
 */
class ShowConfirmViewModelImpl : BaseViewModel() {

    val url: ValueStateHolder<String?> = ValueStateHolders.create()

    val showTitleBar: ValueStateHolder<Boolean> = ValueStateHolders.create()

    /** Whether the title bar shows (the page's frame reads it under this name). */
    val visibleFlag: ValueStateHolder<Boolean> get() = showTitleBar

    /** The loaded page's title, for the title bar. */
    val messageFlow = MutableStateFlow<String?>(null)

    /** The WebView that loads [url]; the page's title goes to [messageFlow]. */
    @Composable
    fun webViewContent(modifier: Modifier) {
        val address = url.valueStateFlow.collectAsState(initial = null).value
        AndroidView(
            modifier = modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = WebViewClient()
                    webChromeClient = object : WebChromeClient() {
                        override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                            messageFlow.value = pageTitle
                        }
                    }
                }
            },
            update = { webView ->
                if (address != null && webView.url != address) webView.loadUrl(address)
            },
        )
    }

}
