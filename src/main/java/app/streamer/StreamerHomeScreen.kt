/*
 * Builds a home screen with a row of four tab titles above a horizontal pager of four pages, and a
 * floating post button drawn on top. The tab row and the pager share one pager state: tapping a
 * title scrolls the pager, and the pager's current page decides which title is highlighted. The
 * user info flow from UserService drives the streamer-only parts: the second tab's title and page,
 * the my-state link and the post button. The flow starts at null, so those parts show in their
 * non-streamer form until a user is emitted.
 */
package app.streamer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import emo.base.view.CommonContentView as AttentionPage
import app.emo.ui.CommonContentView as ChooseToChatPage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.n_2
import app.ui.common.CommonContentView as DynamicPage
import kotlinx.coroutines.launch
import app.ranking.commonContentView as LeaderBoardPage
import router.routeTo
import app.cyratra.ui.CyraTraView as StreamerPage
import theme.NormalTabTextColor as textColorNormal
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import app.modifier.clickableArea as clickableNoRipple
import app.service2.UserService

@OptIn(ExperimentalPagerApi::class)
@Composable
fun StreamerHome(
) {
    // The context is read here because the click lambdas below are not composable and cannot read
    // LocalContext themselves.
    val context = LocalContext.current
    // The scope is tied to this composable, so a pending page scroll is cancelled when the screen
    // leaves composition. scrollToPage is a suspend function and must be launched from a scope
    // like this one.
    val coroutineScope = rememberCoroutineScope()
    val pagerState = rememberPagerState()
    // The initial null lets the first frame render before the service emits. Each later emission
    // recomposes the screen with the new user.
    val userInfoState: UserInfoResDto? by ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.collectAsState(
        initial = null,
    )
    // userInfoState is a delegated property, so the null check cannot smart-cast it, and the !! is
    // needed. A null user counts as not a streamer.
    val isStreamer = userInfoState != null && userInfoState!!.isStreamer()
    // Indices outside 0..3 fall to the else branches that call n_2.f(). Raising this count
    // therefore needs new branches in both when blocks below.
    val tabCount = 4
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
    ) {
        // Only the post button is constrained. The column fills the whole layout, and the button,
        // declared after it, is drawn over it.
        val (postRef) = createRefs()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 2.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight lets the tabs take all width left over, which pushes the my-state
                // link and the end spacer to the right edge.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    for (index in 0 until tabCount) {
                        val isSelected = index == pagerState.currentPage
                        // This choice must stay in step with page 1 of the pager. For a streamer,
                        // index 1 is titled res_str_desc155 and shows StreamerPage. Otherwise it
                        // is titled res_str_choose_to_chat and shows ChooseToChatPage.
                        val titleId = when (index) {
                            0 -> R.string.res_str_dynamic
                            1 -> if (isStreamer) R.string.res_str_desc155 else R.string.res_str_choose_to_chat
                            2 -> R.string.res_str_attention
                            3 -> R.string.res_str_leader_board
                            else -> n_2.f()
                        }

                        Text(
                            text = stringResource(titleId),
                            modifier = Modifier
                                .clickableNoRipple {
                                    coroutineScope.launch {
                                        // This jumps to the page without animation. currentPage
                                        // then changes, so the tapped title recomposes in the
                                        // primary colour at 18sp instead of 14sp.
                                        pagerState.scrollToPage(index)
                                    }
                                }
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                            style = MaterialTheme.typography.subtitle2.copy(
                                color = if (isSelected) MaterialTheme.colors.primary else textColorNormal,
                                fontSize = if (isSelected) 18.sp else 14.sp,
                            ),
                        )
                    }
                }
                // The link is shown only to streamers and opens the "user/myState" route.
                if (isStreamer) {
                    Text(
                        text = stringResource(R.string.res_str_my_state),
                        modifier = Modifier.clickableNoRipple {
                            routeTo(context, "user/myState")
                        },
                        style = MaterialTheme.typography.body1.copy(
                            color = textColorNormal,
                            fontSize = 14.sp,
                        ),
                    )
                }
                Spacer(
                    modifier = Modifier.width(16.dp),
                )
            }
            // Pages are created in the same 0..3 order as the titles. The pager and the tab row
            // read the same pagerState, so swiping also moves the highlight.
            HorizontalPager(
                count = tabCount,
                state = pagerState,
                verticalAlignment = Alignment.Top,
            ) {
                // it is the index of the page being composed, not the current page. Neighbouring
                // pages can be composed at the same time while swiping.
                when (it) {
                    0 -> {
                        DynamicPage()
                    }
                    1 -> {
                        if (isStreamer) {
                            StreamerPage()
                        } else {
                            ChooseToChatPage(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(horizontal = 12.dp, vertical = 0.dp),
                            )
                        }
                    }
                    2 -> {
                        AttentionPage()
                    }
                    3 -> {
                        LeaderBoardPage()
                    }
                    else -> n_2.f()
                }

            }
        }
        // The post button only shows for streamers on the dynamic and attention tabs
        AnimatedVisibility(
            visible = userInfoState?.isStreamer() == true && (pagerState.currentPage == 0 || pagerState.currentPage == 2),
            modifier = Modifier.constrainAs(postRef) {
                // The top margin is measured from the parent's top, not from below the status-bar
                // padding that the column applies. The button therefore sits 24dp from the very
                // top of the layout.
                top.linkTo(parent.top, margin = 24.dp)
                end.linkTo(parent.end, margin = 12.dp)
                // The fixed 62dp square is made round by the circle clip inside.
                width = Dimension.value(62.dp)
                height = Dimension.value(62.dp)
            },
            enter = scaleIn(animationSpec = spring(stiffness = 400f)),
            exit = scaleOut(animationSpec = spring(stiffness = 400f)),
        ) {
            // The clip comes before clickable, which keeps the press ripple inside the circle.
            // Unlike the tab titles, this click does show a ripple.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .clickable { routeTo(context, UrlConst.USER_POST) },
                contentAlignment = Alignment.Center,
            ) {
                // matchParentSize stretches the background image to the Box without changing how
                // the Box is measured. The label is then centred over the image by
                // contentAlignment.
                Image(
                    painter = painterResource(R.drawable.emo_res_post_state_bg1),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                )
                // The label uses a fixed dark grey instead of a theme colour, so it does not
                // change with the theme.
                Text(
                    text = stringResource(R.string.res_str_post),
                    modifier = Modifier.wrapContentSize(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(
                        color = Color.DarkGray,
                        fontSize = 15.sp,
                    ),
                )

            }
        }
    }
}
