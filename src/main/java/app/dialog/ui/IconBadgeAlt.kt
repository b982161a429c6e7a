/*
 * When invoked inside composition, shows the held drawable resource id as a 24dp icon with no
 * content description. The id must be non-null by then, or the forced unwrap throws.
 */
package app.dialog.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

class IconBadgeAlt(
    private val icon: Int?,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(icon!!),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
    }
}
