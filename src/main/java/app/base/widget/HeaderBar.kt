package app.base.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.dialog.ui.AppBar
import com.xiaojinzi.support.ktx.toStringItemDto

/** A page's header: the back arrow and [title] over [backgroundColor] ([AppBar]). */
@Composable
fun HeaderBar(title: String, backgroundColor: Color) {
    AppBar(backgroundColor = backgroundColor, title = title.toStringItemDto())
}
