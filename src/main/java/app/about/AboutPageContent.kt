/*
 * Lays out the about screen as two full-size layers stacked in one Box. The first is a scrolling
 * column with the app icon, name, version and two tappable rows. The second is a fixed column that
 * pins a footer text near the bottom edge. The icon resource and version name are fetched from
 * services through ServiceManager each time this content composes. The given Context is handed to
 * the actions that run when a row is tapped.
 */
package app.about

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.service.AppIconProvider
import app.service.AppVersionProvider
import com.xiaojinzi.component.impl.service.ServiceManager
import theme.bottomTextColor
import theme.itemTextColor
import theme.titleTextColor
import theme.versionTextColor
import component.HorizontalLine

@Composable
internal fun BoxScope.AboutPageContent(
    vm: CommonUseCaseDelegate,
    context: Context,
) {
    // The second Column is drawn after the first, so it sits on top of it; it has no click
    // handling, which leaves the rows beneath it tappable.
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // verticalScroll lets the header and rows run past the screen height, for example on small
        // screens or with large font scales.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(90.dp))
            // The drawable id comes from the AppIconProvider service. RoundedCornerShape(20) is in
            // percent, so the 80 dp icon gets corners of 20% of 80 = 16 dp.
            Image(
                painter = painterResource(id = ServiceManager.requiredGet(AppIconProvider::class.java).getAppIconRsd()),
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .clip(RoundedCornerShape(20))
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(id = com.hh.emo.R.string.res_app_name_for_emo),
                style = MaterialTheme.typography.body2.copy(
                    color = titleTextColor,
                    fontSize = 16.sp,
                ),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The version name gets a "V " prefix, so a name of 1.2.0 shows as "V 1.2.0".
            Text(
                text = "V ${ServiceManager.requiredGet(AppVersionProvider::class.java).appVersionName}",
                style = MaterialTheme.typography.body2.copy(
                    color = versionTextColor,
                ),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(40.dp))
            // An 8 dp band separates the header block from the link rows.
            HorizontalLine(
                modifier = Modifier
                    .height(8.dp),
            )
            // clickable comes before padding, so the touch target covers the whole row, including
            // its 12 dp margins.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // A new action is built with the current context on each tap and invoked
                        // at once.
                        OpenUserAgreementAction(context)()
                    }
                    .padding(
                        horizontal = 12.dp,
                        vertical = 12.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = com.hh.emo.R.string.res_str_desc47),
                    style = MaterialTheme.typography.body1.copy(
                        color = itemTextColor,
                    ),
                    textAlign = TextAlign.Center,
                )
                // The weighted spacer takes up all leftover width, which pushes the arrow to the
                // row's end.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(id = com.hh.emo.R.drawable.res_arrow_right1),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )
            }
            // This thin divider starts 12 dp in, lined up with the row text, unlike the full-width
            // band above.
            HorizontalLine(
                modifier = Modifier
                    .padding(start = 12.dp),
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Same pattern as the agreement row: a fresh action is built per tap and
                        // run immediately.
                        OpenPrivacyPolicyAction(context)()
                    }
                    .padding(
                        horizontal = 12.dp,
                        vertical = 12.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(id = com.hh.emo.R.string.res_str_desc48),
                    style = MaterialTheme.typography.body1.copy(
                        color = itemTextColor,
                    ),
                    textAlign = TextAlign.Center,
                )
                // As in the row above, this spacer pushes the arrow to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(id = com.hh.emo.R.drawable.res_arrow_right1),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp)
                )
            }
        }
        // This layer does not scroll, so the footer keeps its place however far the list above is
        // scrolled.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer takes all the free height, so the footer ends up at the bottom, just
            // above the reserved gap.
            Spacer(modifier = Modifier.weight(1f))
            // The footer's baseline area sits 104 dp plus the navigation bar inset above the
            // bottom edge.
            Text(
                text = stringResource(id = com.hh.emo.R.string.res_str_desc75),
                style = MaterialTheme.typography.body2.copy(
                    color = bottomTextColor,
                ),
                textAlign = TextAlign.Center,
            )
            // 下面留出一些空间
            Spacer(
                modifier = Modifier
                    .height(104.dp)
                    .navigationBarsPadding()
            )
        }
    }
}
