/*
 * Shows another user's profile page; the opt-in is needed for the Accompanist pager. footerSlot
 * nests UserDetailView in the theme, the system-bar style and CommonContentView, which supplies
 * the UserDetailViewModel. UserDetailView collects the shown user, their images and the signed-in
 * user, compares their ids to tell whether the profile is the viewer's own, and keeps one selected
 * tab index in step with a HorizontalPager through two LaunchedEffects. Size listeners write the
 * header, tab row and bottom bar sizes into remembered int states. The gift, chat and video call
 * row appears only for a loaded user other than the signed-in one.
 */
@file:OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)

package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.chat.ChatRouter
import app.colors.AppColors
import app.dialog.ui.AppBar
import app.dialog.ui.applySystemBarsStyle
import app.dialog.ui.loadImage
import app.service2.UserService
import app.theme.RoundedContainer
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.toStringItemDto
import io.clickableItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the page as one lambda value that a host can set as its content.
 */
object UserDetailComposables {

    /**
     * The page: the user's profile in the common page frame, in the app theme with transparent
     * bars.
     */
    val footerSlot: @Composable () -> Unit = {
        RoundedContainer {
            applySystemBarsStyle {
                // The type argument tells CommonContentView which view model to obtain; the
                // profile is drawn only inside its content block, once that instance is handed
                // over.
                CommonContentView<UserDetailViewModel>(contentAlignment = Alignment.TopCenter) { vm ->
                    UserDetailView(vm)
                }
            }
        }
    }
}

/**
 * Another user's profile, from the first commit's pieces: the card ([UserInfoSection] over
 * [UserDetailContent]: avatar, name, level, gender and age, state, counts, price and the follow
 * button), the id (a tap copies it), the tab row ([UserDetailSectionContent], [TagListContent]) over
 * the album ([UserImagesLambda]), the videos ([OpenVideoPreview]) and the gift wall, the pager kept
 * in step with the tabs ([ScrollToIndexEffect], [ScrollIndexObserver]); at the bottom gift, chat and
 * video call. The title bar's more action offers share, report and block.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun UserDetailView(viewModel: UserDetailViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Null until the view model emits; every user-dependent part below checks for null.
    val user by viewModel.getUserInfo().collectAsState(initial = null)
    val images by viewModel.getImages().collectAsState(initial = null)
    // remember keeps the service lookup and its flow from being fetched again on each
    // recomposition.
    val currentUser by remember {
        ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto
    }.collectAsState(initial = null)
    // The user != null guard matters: while neither user is loaded, both ids are null and null ==
    // null is true, so without it a page still loading would count as the viewer's own and hide
    // the bottom row.
    val isSelf = user != null && currentUser?.userId == user?.userId
    // These three sizes start at 0 and are filled by the size listeners below after the first
    // layout.
    val headerHeight = remember { mutableStateOf(0) }
    val tabRowHeight = remember { mutableStateOf(0) }
    val bottomBarWidth = remember { mutableStateOf(0) }
    // The one index shared by the tab row and the pager: the tab row writes it, and the two
    // effects below move the pager to it and write the pager's page back.
    val selectedIndexState = remember { mutableStateOf(0) }
    val pagerState = rememberPagerState()
    // Read as a value so the effect below is keyed on it and restarts each time the selected tab
    // changes.
    val selectedIndex = selectedTabIndex(selectedIndexState)
    // ScrollToIndexEffect returns a value that is cast to a suspend lambda and run in the effect's
    // scope; the unchecked cast is why the function carries its Suppress annotation.
    LaunchedEffect(selectedIndex) {
        (ScrollToIndexEffect(scope, pagerState, selectedIndexState, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    // Keyed on pagerState, so it starts once for the pager's lifetime rather than on each tab
    // change, and it links the pager back to the shared index.
    LaunchedEffect(pagerState) {
        (ScrollIndexObserver(pagerState, selectedIndexState, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.surface)) {
        // The title is empty until the user loads; the more icon opens ContextDialogAction with
        // the view model and the Context.
        AppBar(
            title = (user?.userName ?: "").toStringItemDto(),
            rightIconRsd = R.drawable.res_user_detail_more,
            onRightClick = ContextDialogAction(viewModel, context),
        )
        // weight(1f) gives the scroll area the height left between the app bar and the bottom row,
        // so the bottom row stays pinned while the profile scrolls.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        ) {
            // Copied into locals because delegated properties cannot be smart-cast; after the null
            // check both are non-null inside the block.
            val shownUser = user
            val signedInUser = currentUser
            if (shownUser != null && signedInUser != null) {
                // The card is not drawn at all until both the shown and the signed-in user have
                // loaded; its height is reported into headerHeight.
                UserInfoSection(viewModel, HeaderSizeListener(headerHeight), 10f, shownUser, signedInUser, 6)
                    .invoke(currentComposer, 0)
            }
            // The id reads "---" until the user loads; the copy runs in a coroutine, and it
            // receives user even while that is still null.
            Text(
                text = stringResource(R.string.res_str_user_detail_id, user?.userId ?: "---"),
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 8.dp)
                    .clickableItem { scope.launch { CopyUserIdAction(user).run() } },
                style = MaterialTheme.typography.body2.copy(color = AppColors.itemText),
            )
            // Tapping a tab writes selectedIndexState, which the first effect turns into a pager
            // scroll; the tab row's height goes into tabRowHeight.
            UserDetailSectionContent(ContentSizeListener(tabRowHeight), selectedIndexState).invoke(currentComposer, 0)
            // Top alignment keeps a short page, such as an empty album, at the top instead of
            // centred in the pager's height.
            HorizontalPager(count = userDetailTabList.size, state = pagerState, verticalAlignment = Alignment.Top) { page ->
                Column(modifier = Modifier.fillMaxWidth().padding(15.dp)) {
                    when (page) {
                        // images is null until loaded, and orEmpty turns that into an empty album.
                        0 -> UserImagesLambda(images.orEmpty(), 90f).invoke()
                        1 -> {
                            // Collected only while this page is composed, starting from an empty
                            // list.
                            val videosState = viewModel.getVideos().collectAsState(initial = emptyList())
                            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                // The tapped index goes to OpenVideoPreview together with the
                                // videos state, so the preview knows which video was chosen.
                                itemsIndexed(videosState.value) { index, video ->
                                    loadImage(
                                        modifier = Modifier
                                            .size(90.dp)
                                            .clip(RoundedCornerShape(6.dp))
                                            .clickableItem(onClick = OpenVideoPreview(context, index, videosState)),
                                        data = video.storage,
                                    )
                                }
                            }
                        }
                        else -> {
                            // The title row opens the full gift list of the shown user.
                            Text(
                                text = stringResource(R.string.res_str_gift_list),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickableItem { viewModel.toTargetUserGiftListView(context) }
                                    .padding(vertical = 10.dp),
                                style = MaterialTheme.typography.body1.copy(color = AppColors.itemText),
                            )
                            // The gift wall: the gifts received (a streamer's) or sent, with their counts.
                            val gifts by viewModel.getGifts().collectAsState(initial = emptyList())
                            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                                items(gifts) { gift ->
                                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                        // Each gift's image is shown at 50dp above its label.
                                        loadImage(modifier = Modifier.size(50.dp), data = gift.image)
                                        // For example a gift named Rose with count 3 reads "Rose
                                        // x3".
                                        Text(
                                            text = "${gift.name} x${gift.count}",
                                            style = MaterialTheme.typography.caption.copy(color = AppColors.itemText),
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Hidden while the user is loading and on the viewer's own profile.
        if (user != null && !isSelf) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged(FooterSizeListener(bottomBarWidth))
                    .padding(horizontal = 15.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // One modifier serves all three buttons; each takes weight 1f, so they split the
                // width left after the two 10dp gaps into equal thirds, and the clip comes before
                // the border so both follow the 20dp corners.
                val buttonModifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(20.dp))
                    .border(1.dp, MaterialTheme.colors.primary, RoundedCornerShape(20.dp))
                // The gift view is opened through the view model, which knows the target user.
                BottomAction(buttonModifier, R.string.res_str_user_detail_gift) { viewModel.toSendGiftView(context) }
                BottomAction(buttonModifier, R.string.res_str_user_detail_chat) {
                    // user?.let skips the tap if the user became null; the target's id goes under
                    // the "targetUserId" key.
                    user?.let { ChatRouter.openRoute(context, "chat/chat", "targetUserId", it.userId) }
                }
                BottomAction(buttonModifier, R.string.res_str_user_detail_video_call) {
                    // Same key as the chat route, so both routes read the target the same way.
                    user?.let { ChatRouter.openRoute(context, "videoCall/prepare", "targetUserId", it.userId) }
                }
            }
        }
    }
}

@Composable
private fun BottomAction(modifier: Modifier, textRes: Int, onClick: () -> Unit) {
    // clickableItem comes before padding, so the 10dp padded area is the tap target, and the text
    // is centred in the button's weighted width.
    Text(
        text = stringResource(textRes),
        modifier = modifier.clickableItem(onClick = onClick).padding(vertical = 10.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.primary),
    )
}
