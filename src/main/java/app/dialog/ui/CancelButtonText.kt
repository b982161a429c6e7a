/*
 * Shows the label of a dialog's cancel button as centered 15sp text in the secondary text color.
 */
package app.dialog.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.colors.colorTextSecondary
import app.service.ContentSetter
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.toStringItemDto

@Composable
fun RowScope.CancelButtonText(
    dto: StringItemDto?
) {
    // A null dto falls back to the cancel string resource. In both cases the label is resolved
    // through ContentSetter before it is shown.
    Text(
        text = ContentSetter.resolveString(dto ?: toStringItemDto(com.hh.emo.R.string.res_str_cancel)),
        textAlign = TextAlign.Center,
        style = TextStyle(color = colorTextSecondary, fontSize = 15.sp)
    )
}
