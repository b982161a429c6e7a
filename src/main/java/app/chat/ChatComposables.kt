package app.chat

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/** The chat page (ChatAct): [chatViewWrap] in the app theme with transparent system bars. */
object ChatComposables {

    val pageContent: @Composable () -> Unit = {
        chatViewWrap()
    }

    val contentBlock: @Composable () -> Unit = {
        RoundedContainer {
            applySystemBarsStyle(pageContent)
        }
    }
}
