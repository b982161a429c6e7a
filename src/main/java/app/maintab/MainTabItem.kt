/*
 * Draws one tab cell inside a ConstraintLayout scope: an icon above a label, both switching to
 * their selected variants, plus an optional count badge placed relative to that content. The class
 * is invoked like a composable. Each call resets the scope before it creates its own two
 * references. Reading badgeCount.value during composition makes a count change recompose this
 * item.
 */
package app.maintab

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.sp
import app.service.ContentSetter
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.hh.emo.base.service.MainTabDto
import theme.BadgeBackgroundColor
import theme.NormalTabTextColor
import theme.SelectedTabTextColor

/**
 * pagerState is the constraint-layout scope where both references are created and where the
 * children are constrained.
 */
class MainTabItem(
    private val pagerState: ConstraintLayoutScope,
    private val onChanged: () -> Unit,
    private val tab: MainTabDto,
    private val selected: Boolean,
    private val badgeCount: State<Int>,
) {
    @Composable
    operator fun invoke() {
        // Clears references from an earlier pass so createRefs starts fresh on every
        // recomposition.
        pagerState.reset()
        // contentRef places the icon-and-label column, and badgeRef anchors the badge relative to
        // contentRef.
        val (contentRef, badgeRef) = pagerState.createRefs()
        Column(
            modifier = with(pagerState) { Modifier.constrainAs(contentRef, ConstrainDividerLayout) },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon resource follows the selection state and is fixed at 24 dp. The null
            // description marks it as decorative for accessibility services.
            Image(
                painter = painterResource(
                    if (selected) tab.iconRsdSelected else tab.iconRsd
                ),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.height(1.dp))
            // The label string is resolved from tab.nameItem through ContentSetter and colored by
            // selection state.
            Text(
                text = ContentSetter.resolveString(tab.nameItem),
                style = MaterialTheme.typography.body2.copy(
                    color = if (selected) {
                        SelectedTabTextColor
                    } else {
                        NormalTabTextColor
                    },
                ),
            )
        }

        // The badge appears only for positive counts, so zero or negative hides it; for example, a
        // count of 3 renders the text "3".
        if (badgeCount.value > 0) {
            Text(
                text = badgeCount.value.toString(),
                modifier = with(pagerState) {
                    // The offset shifts the badge 12 dp right and 4 dp up from its constrained
                    // spot. The later clip, background and horizontal padding turn the text into a
                    // rounded pill.
                    Modifier.offset(12.dp, (-4).dp)
                        .constrainAs(badgeRef, ConstrainTabLayout(contentRef, tab))
                }
                    .clip(CircleShape)
                    .background(BadgeBackgroundColor)
                    .padding(horizontal = 4.dp, vertical = 0.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(color = Color.White, fontSize = 10.sp),
            )
        }
    }
}
