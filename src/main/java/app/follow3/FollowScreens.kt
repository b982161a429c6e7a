/*
 * Compose screens for a follow and fans area. FansListPage puts FollowTabsPage under a title bar.
 * FollowTabsPage pairs a row of two titles with a two-page horizontal pager through one shared
 * pager state, so the highlighted title follows the visible page and tapping a title scrolls to
 * it. Each page wraps a content lambda in CommonContentView, typed by its own view model.
 * FollowOrFansItem draws one list row: an avatar, the user name and a relation button whose style
 * depends on the relation type.
 */
package app.follow3

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.hh.emo.R
import com.hh.emo.user.module.chat_friend.module.FollowOrFansVo
import com.xiaojinzi.support.ktx.notSupportError
import app.chat.follow.FollowViewModel
import app.friends.fans.FansViewModel
import app.follow.FollowRelation
import app.colors.AppColors
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import app.dialog.ui.loadImage
import com.xiaojinzi.module.base.usecase.CommonContentView
import component.HorizontalLine
import io.circleClip
import io.clickableItem
import kotlinx.coroutines.launch

/**
 * Page 1 of FollowTabsPage; it fills the available width and height and centers its content inside
 * the common frame.
 */
@Composable
fun FriendsPage() {
    val context = LocalContext.current
    // ChatFriendScreenContent(context) returns a function value that is called at once with this
    // BoxScope as receiver and the vm that CommonContentView supplies, so the Context read above
    // reaches it on each composition.
    val content: @Composable BoxScope.(FansViewModel) -> Unit = { vm ->
        ChatFriendScreenContent(context = context)(this, vm)
    }
    // The common page frame: loading, error with retry, the unfollow confirmation and the
    // loading dialog of the view model.
    CommonContentView<FansViewModel>(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.Center,
        content = content,
    )
}

/**
 * Page 0 of FollowTabsPage, built like FriendsPage but typed by FollowViewModel and filled by
 * FollowOrFansScreenContent.
 */
@Composable
fun FollowListPage() {
    val context = LocalContext.current
    val content: @Composable BoxScope.(FollowViewModel) -> Unit = { vm ->
        FollowOrFansScreenContent(context = context)(this, vm)
    }
    // Same frame as in FriendsPage.
    CommonContentView<FollowViewModel>(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.Center,
        content = content,
    )
}

/**
 * Entry screen that shows a title bar from ChatFriendPagerComposables.titleLambda over a
 * transparent background, with both tabs below it.
 */
@Composable
fun FansListPage() {
    Scaffold(
        topBar = ChatFriendPagerComposables.titleLambda,
        backgroundColor = Color.Transparent,
    ) {
        FollowTabsPage()
    }
}

/**
 * Draws one row for vo. A null vo still renders, with an empty name, no image data and the unknown
 * label on a filled button. onClick fires only from the relation button, not from the whole row.
 */
@Composable
fun FollowOrFansItem(
    modifier: Modifier = Modifier,
    index: Int,
    vo: FollowOrFansVo?,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        loadImage(
            modifier = Modifier.size(55.dp).circleClip(),
            data = vo?.userIcon,
        )
        Spacer(modifier = Modifier.width(10.dp))

        val userName = vo?.userName ?: ""
        Text(
            text = userName,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(color = colorTextPrimary, fontSize = 16.sp),
        )
        // This weighted spacer takes all leftover width, so the relation button sits at the end of
        // the row however long the name is.
        Spacer(modifier = Modifier.weight(1f, true))

        // These relations show an outlined button, all others a filled one
        when (vo?.relationType) {
            // vo is non-null in this branch, because a null vo gives a null relationType and falls
            // to else, so the !! below holds.
            FollowRelation.FollowEachOther, FollowRelation.Followed -> {
                Text(
                    text = stringResource(id = vo!!.relationType.labelRes),
                    modifier = Modifier
                        .border(width = 1.dp, color = AppColors.divider, shape = RoundedCornerShape(2.dp))
                        .clickableItem { onClick() }
                        .widthIn(min = 85.dp)
                        .padding(vertical = 5.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = colorTextPrimary),
                )
            }
            else -> {
                // Falls back to res_str_unknow when vo or its relation is null. For example, a
                // null vo gives a filled button labeled with that string.
                val typeText = vo?.relationType?.labelRes ?: R.string.res_str_unknow
                Text(
                    text = stringResource(id = typeText),
                    modifier = Modifier
                        .clip(RoundedCornerShape(2.dp))
                        .background(MaterialTheme.colors.primary)
                        .clickableItem { onClick() }
                        .widthIn(min = 85.dp)
                        .padding(vertical = 5.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onPrimary),
                )
            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun FollowTabsPage() {
    Column(modifier = Modifier.fillMaxSize()) {
        val scope = rememberCoroutineScope()
        // The title row and the pager share this state. The row reads currentPage to pick the
        // highlight color, and a swipe in the pager changes currentPage, which recolors the
        // titles.
        val pagerState = rememberPagerState()

        Row(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            (0..1).forEach { index ->
                val selected = pagerState.currentPage == index
                // Only 0 and 1 reach this when, because the loop covers 0..1. The error branch is
                // there only so the when yields a value for every Int.
                val titleText = when (index) {
                    0 -> R.string.res_str_attention
                    1 -> R.string.res_str_fans
                    else -> notSupportError()
                }
                Text(
                    text = stringResource(id = titleText),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight()
                        .clickableItem {
                            // animateScrollToPage suspends, so it is launched in the scope
                            // remembered with this composition rather than run inside the click
                            // handler.
                            scope.launch { pagerState.animateScrollToPage(index) }
                        }
                        .padding(vertical = 15.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle2.copy(
                        color = if (selected) MaterialTheme.colors.primary else colorTextSecondary
                    ),
                )
            }
        }

        HorizontalLine()

        // count has to stay equal to the number of titles above. Every page other than 0 shows
        // FriendsPage, so a larger count would repeat that page.
        HorizontalPager(
            count = 2,
            modifier = Modifier.fillMaxSize(),
            state = pagerState,
        ) { page ->
            when (page) {
                0 -> FollowListPage()
                else -> FriendsPage()
            }
        }
    }
}
