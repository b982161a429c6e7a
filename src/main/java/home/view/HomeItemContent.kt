/*
 * Shows a home item as a full-width clickable box, clipped to the theme's small shape, that calls
 * onRefresh when tapped. A VIP image is placed through a constraint reference in the outer layout.
 */
package home.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.hh.emo.lib.res.main.HomeItemDto
import v.f

@Composable
fun HomeItemContent(
    onRefresh: () -> Unit,
    homeItem: HomeItemDto,
) {
    ConstraintLayout {
        val (vipIcon) = createRefs()
        // Because remember is keyed on onRefresh, one ForwardingAction is kept across
        // recompositions, and a new one is built only when a different callback arrives.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .f()
                .clip(MaterialTheme.shapes.small)
                .clickable(onClick = remember(onRefresh) { ForwardingAction(onRefresh) })
        ) {
        }
        Image(
            painter = painterResource(id = com.hh.emo.R.drawable.emo_res_vip10),
            contentDescription = null,
            modifier = Modifier.constrainAs(vipIcon) {
            }
        )
    }
}
