/*
 * Shows a refreshable visitor list and, while the view model's not-VIP flow reports true, covers
 * it with a full-screen layer that takes every tap and shows a banner at the bottom. The lock
 * state is collected once in invoke and used two ways: it is passed into each list item through
 * VisitorListContent, and it decides whether the overlay is composed at all. The banner's click
 * handler is built from the Context this class holds.
 */
package app.lock

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hh.emo.R
import usecase.CommonRefreshViewForDto1

class LockScreenContent(private val context: Context) {

    /**
     * Declared as operator invoke, so an instance is called like a function with the scope and
     * view model.
     */
    @Composable
    operator fun invoke(scope: BoxScope, vm: VisitorViewModel) {
        // Starts at false, so until the flow first emits, the list shows with no overlay and items
        // receive false; a later true recomposes both the overlay and the items.
        val isLocked = vm.observeNotVip().collectAsState(initial = false)
        Box(modifier = Modifier.fillMaxSize()) {
            // Drawn first so the overlay that follows sits above it in the Box. Each item also
            // reads the lock state.
            CommonRefreshViewForDto1(
                Modifier.fillMaxSize(),
                vm = vm,
                itemContent = { index, item -> VisitorListContent(isLocked)(this, index, item) }
            )
            // Composed only while locked; when false nothing covers the list, so its own clicks
            // and scrolling work.
            if (isLocked.value) {
                // Full-screen overlay that takes the clicks meant for the list below
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(onClick = NoOpAction)
                        .navigationBarsPadding()
                ) {
                    // Takes all leftover height, pushing the banner down to the bottom edge, above
                    // the navigation bar padding.
                    Spacer(modifier = Modifier.weight(1f))
                    // Height follows width: on a 360dp-wide screen the 12dp side padding leaves
                    // 336dp, so the banner is about 336 / 6.3818183 ≈ 52.6dp tall.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 0.dp)
                            .aspectRatio(6.3818183f)
                    ) {
                        // Drawn first so the row below paints over this background.
                        Image(
                            painter = painterResource(id = R.drawable.emo_res_bg4),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize()
                        )
                        // Fills the whole banner, so a tap anywhere on it, not only on the icon or
                        // text, runs the handler built from the context.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .clickable(onClick = OpenVipPageAction(context)),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.res_lock1),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(17.dp)
                                    .width(22.dp)
                            )
                            Spacer(modifier = Modifier.width(7.dp))
                            Text(
                                text = stringResource(id = R.string.res_str_tip27),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body1.copy(
                                    color = Color.White,
                                    fontSize = 16.sp
                                )
                            )
                            // Icon, gaps and text are centred as one group, so this 10dp trailing
                            // gap against the 7dp leading one shifts the visible content 5dp left
                            // of centre.
                            Spacer(modifier = Modifier.width(10.dp))
                        }
                    }
                }
            }
        }
    }
}
