package appbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.ui.AppBar
import com.xiaojinzi.support.bean.StringItemDto

/** A page's title bar: the app bar with its back button and [title]. */
@Composable
fun StringItemRow(modifier: Modifier = Modifier, title: StringItemDto?) {
    AppBar(modifier = modifier, title = title)
}
