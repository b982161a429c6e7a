package app.bar

import androidx.compose.runtime.Composable
import app.dialog.ui.AppBar
import com.xiaojinzi.support.bean.StringItemDto

/** A page's title bar with [title] and the back arrow ([AppBar]). */
@Composable
fun AppTopBar(title: StringItemDto?) {
    AppBar(title = title)
}
