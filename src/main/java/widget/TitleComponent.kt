package widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.dialog.ui.AppBar
import com.xiaojinzi.support.bean.StringItemDto

/**
 * A page's title bar in the given colours: the app bar with its back button and [title] (which
 * it draws on one line, whatever [textMaxLines] asks).
 */
@Composable
fun TitleComponent(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    titleColor: Color,
    iconColor: Color,
    title: StringItemDto?,
    @Suppress("UNUSED_PARAMETER") textMaxLines: Int = 1,
) {
    AppBar(
        modifier = modifier,
        backgroundColor = backgroundColor,
        titleColor = titleColor,
        iconColor = iconColor,
        title = title,
    )
}
