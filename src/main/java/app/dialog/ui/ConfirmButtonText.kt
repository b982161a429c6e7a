/*
 * Shows the label of a dialog's confirm button as centered 15sp text in the theme's primary color,
 * read from MaterialTheme when composed.
 */
package app.dialog.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.service.ContentSetter
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.toStringItemDto

@Composable
fun RowScope.ConfirmButtonText(
    dto: StringItemDto?
) {
    // A null dto falls back to the confirm string resource, so the label is never blank because a
    // dto is missing.
    Text(
        text = ContentSetter.resolveString(dto ?: toStringItemDto(com.hh.emo.R.string.res_str_confirm)),
        textAlign = TextAlign.Center,
        style = TextStyle(color = MaterialTheme.colors.primary, fontSize = 15.sp)
    )
}
