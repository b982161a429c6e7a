package app.dialog.ui

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isUnspecified
import androidx.compose.ui.text.style.TextAlign
import com.xiaojinzi.support.bean.StringItemDto

/**
 * The shared app bar as the screens call it: the raw [AppBar] drawn in the current composition.
 * An argument left out (an unspecified colour, a null icon or alignment) takes the raw bar's own
 * default; a null [onBackClick] finishes the page.
 */
@Composable
fun AppBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    titleColor: Color = Color.Unspecified,
    iconColor: Color = Color.Unspecified,
    @DrawableRes backIconRes: Int? = null,
    onBackClick: (() -> Unit)? = null,
    title: StringItemDto? = null,
    titleAlign: TextAlign? = null,
    @DrawableRes rightIconRsd: Int? = null,
    onRightClick: (() -> Unit)? = null,
) {
    // The raw bar's default mask: action content and the two extra actions are always left out.
    var defaults = 0x200 or 0x800 or 0x1000 or 0x2000 or 0x4000
    if (backgroundColor.isUnspecified) defaults = defaults or 2
    if (titleColor.isUnspecified) defaults = defaults or 4
    if (iconColor.isUnspecified) defaults = defaults or 8
    if (backIconRes == null) defaults = defaults or 0x10
    if (titleAlign == null) defaults = defaults or 0x80
    AppBar(
        modifier, backgroundColor.value.toLong(), titleColor.value.toLong(), iconColor.value.toLong(), backIconRes ?: 0,
        onBackClick, title, TextAlign.values().indexOf(titleAlign) + 1, rightIconRsd, null, onRightClick,
        null, null, null, null, currentComposer, 0, 0, defaults,
    )
}
