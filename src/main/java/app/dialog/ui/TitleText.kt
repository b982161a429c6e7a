/*
 * Holds a drawable resource id and a tint color. When invoked inside composition, it draws that
 * resource as a 20dp icon in the tint, with no content description.
 */
package app.dialog.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class TitleText(
    private val titleRes: Int,
    private val changed: Int,
    private val tint: Color
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(titleRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = tint
        )
    }
}
