/*
 * Content of the active tab's constraint layout. Each run resets the shared ConstraintLayoutScope
 * and fills the space with the paged item list. For a streamer user it also overlays a rocket
 * image whose click refreshes the view model delegate. It records the scope's helpersHashCode
 * before reset and calls onRefresh, the measure policy's helpers-changed callback, when the value
 * differs afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package home.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.paging.compose.LazyPagingItems
import com.hh.emo.R
import com.hh.emo.lib.res.main.HomeItemDto
import com.hh.emo.lib.res.user.UserInfoResDto
import io.noRippleClickable
import kotlin.jvm.internal.Lambda

/*
Building ConstraintLayout Layout
 */
class StreamerRocketContent(
    val layoutScope: ConstraintLayoutScope,
    val onRefresh: (() -> Unit),
    val pagerState: LazyListState,
    val pagingItems: LazyPagingItems<Pair<HomeItemDto, HomeItemDto>>,
    val userInfoState: State<UserInfoResDto?>,
    val viewModel: HomeViewModelDelegate
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs unless the composer is skipping and (changed and 0x0B) xor 0x02 is 0. For example,
        // changed 0x02 skips, while changed 0x03 gives 1 and recomposes.
        if (changed and 0x0B xor 0x02 != 0 || !composer.skipping) {
            val helpersHashCode = layoutScope.helpersHashCode
            // reset runs before createRefs, so the references are built afresh on every pass.
            layoutScope.reset()
            val refs = layoutScope.createRefs()
            val rocketRef = refs.component1()
            val modifier = Modifier
            HomeItemList(modifier.fillMaxSize(), pagerState, null, pagingItems, composer, 4096, 4)
            // No rocket is drawn when user info is null or the user is not a streamer.
            userInfoState.value?.let { userInfo ->
                if (userInfo.isStreamer) {
                    val rocketModifier = with(layoutScope) {
                        modifier.constrainAs(rocketRef, RocketBadgeConstraints)
                    }.noRippleClickable(onClick = ViewModelCallbackLambda(viewModel))
                    Image(
                        painterResource(R.drawable.emo_res_rocket1, composer),
                        null,
                        rocketModifier,
                        null,
                        null,
                        0.0f,
                        null,
                        composer,
                        56,
                        120,
                    )
                }
            }
            if (layoutScope.helpersHashCode != helpersHashCode) {
                onRefresh()
            }
        } else composer.skipToGroupEnd()
    }
}
