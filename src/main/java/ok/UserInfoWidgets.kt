package ok

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.mvvm.BaseViewModel
import com.hh.emo.lib.res.user.UserInfoResDto
import route.openRoute

// The pieces of the "我的" page of UserInfoScreen.kt (UserInfoPageView), written from its calls.

/** The "我的" page's view model; it has no page state of its own, so the page shows at once. */
class UserInfoViewModel : BaseViewModel()

/** A column that scrolls vertically. */
@Composable
fun BoxScroll(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier = modifier.verticalScroll(rememberScrollState()), content = content)
}

/** A white rounded card holding a row. */
@Composable
fun RowCard(content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White, shape = RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/** A gap of [size] both ways, or only [top] high or [right] wide. */
@Composable
fun Gap(size: Dp = 0.dp, top: Dp = 0.dp, right: Dp = 0.dp) {
    Spacer(modifier = Modifier.height(maxOf(size, top)).width(maxOf(size, right)))
}

/** A gap of [space] dp above [content]. */
@Composable
fun Gate(space: Int, content: @Composable () -> Unit = {}) {
    Spacer(modifier = Modifier.height(space.dp))
    content()
}

/** A section title. */
@Composable
fun SubTitleText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(top = 16.dp, bottom = 4.dp),
        style = MaterialTheme.typography.subtitle2.copy(color = Color(0xFF999999)),
    )
}

/** A row with [label] and a switch that shows [checked]. */
@Composable
fun SwitchFiled(label: AnnotatedString, checked: () -> Boolean) {
    RowCard {
        Text(text = label, modifier = Modifier.weight(1f))
        Switch(checked = checked(), onCheckedChange = null)
    }
}

/** A white row with [title] and, when given, the [arrow] at its end ([arrowCoarse] dp of padding around it). */
@Composable
fun RowTitleArrow(
    title: String,
    paddingValues: PaddingValues,
    arrow: Painter? = null,
    arrowCoarse: Int = 0,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(paddingValues),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, modifier = Modifier.weight(1f))
        if (arrow != null) {
            Image(painter = arrow, contentDescription = null, modifier = Modifier.padding(arrowCoarse.dp).size(12.dp))
        }
    }
}

/** A tag [path] (in [color] on [background], [size]) followed by what [block] appends. */
@Suppress("UNUSED_PARAMETER")
fun buildAnnotatedString2(
    path: String,
    color: Color,
    background: Color,
    size: TextUnit,
    padding: PaddingValues,
    radius: Dp,
    block: AnnotatedString.Builder.() -> Unit,
): AnnotatedString = buildAnnotatedString {
    withStyle(SpanStyle(color = color, fontSize = size, background = background)) {
        append(path)
    }
    block()
}

/** Opens a page by its route. */
object CNavigator {
    fun startActivity(context: Context, path: String) = context.openRoute(path)
}

/** The user's name, as the "我的" page names it. */
val UserInfoResDto.nickName: String get() = userName ?: ""

/** The id shown to others: the user id. */
fun UserInfoResDto.getShowId(): String = userId

/** Whether the user holds the default whitelist credit; the app's users hold none. */
fun UserInfoResDto.isWhiteDefault(): Boolean = false

/** The whitelist credit's note; the app's users hold none. */
val UserInfoResDto.whiteDefaultTips: String get() = ""
