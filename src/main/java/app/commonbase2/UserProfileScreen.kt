/*
 * Draws a scrollable user-profile page with Jetpack Compose and, while a progress value is
 * present, lays a modal upload dialog over it. The class keeps an Android Context, which every
 * navigation tap and delegate upload or editor call receives. invoke hands a BoxScope to
 * renderContent. renderContent turns six flows into Compose state: user info from the UserService
 * that ServiceManager resolves, and gifts, images, videos, cover and the progress value from the
 * delegate. Each recomposition rebuilds the page from those snapshots. The price and cover
 * sections depend on isStreamer(), and the video grid depends on userType being UserRole.Anchor.
 */
package app.commonbase2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserCoverResDto
import com.hh.emo.lib.res.user.UserGiftItemDto
import com.hh.emo.lib.res.user.UserImagesDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.hh.emo.lib.res.user.UserVideosDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.toStringItemDto
import app.emo.compose.CoilImage
import app.emo.compose.Divider
import app.emo.compose.EmoLevelBadge
import app.emo.compose.EmoStatusText
import app.emo.compose.SnapshotImage
import app.modifier.clickableArea
import components.UploadProgressView
import io.circleClip
import feedback.Gender
import feedback.UserRole
import app.placeholder.PlaceholderDrawables
import route.openRoute
import app.service2.UserService
import theme.colorIdBorder
import theme.colorRefusedText
import theme.colorTextDark
import app.colors.colorTextHint
import app.colors.colorTextSecondary
import app.colors.colorTextTitle
import theme.colorUploadBackground
import theme.colorWaitCheckBackground
import theme.colorWaitCheckText
import util.formatDate
import widget.GridView

/**
 * The rounded tag behind the cover's review state.
 */
private val statusTagShape = RoundedCornerShape(2.dp)

/**
 * Holds the Context for the whole lifetime of the screen object, because the click lambdas built
 * during composition capture it and use it later when the user taps.
 */
class UserProfileScreen(
    private val context: Context
) {

    // Declared as a BoxScope extension so the dialog at the end can sit beside the scrolling
    // Column in the caller's Box. Every value it reads comes from collected state, so any new
    // emission on any of the six flows recomposes it.
    @Composable
    fun BoxScope.renderContent(
        vm: UserProfileDelegate,
    ) {
        // The service is looked up on every recomposition, and the flow starts as null until its
        // first emission. Because of that, every read below goes through ?. and falls back to a
        // default: level 0, an empty name, "---" for the birthday, and the unknown gender string.
        val userInfoDto: UserInfoResDto? by ServiceManager
            .requiredGet<UserService>(UserService::class.java)
            .userInfoObservableDto
            .collectAsState(initial = null)
        // Starts as an empty list, so the gift row shows only its label and arrow until the
        // delegate emits.
        val giftList: List<UserGiftItemDto> by vm
            .userGifts
            .collectAsState(initial = emptyList())
        val imageList: List<UserImagesDto> by vm
            .userImages
            .collectAsState(initial = emptyList())
        val videoList: List<UserVideosDto> by vm
            .userVideos
            .collectAsState(initial = emptyList())
        // Null until the cover flow emits. Both the cover image model and the review-state tag
        // below handle null.
        val coverDto: UserCoverResDto? by vm
            .userCover
            .collectAsState(initial = null)
        // Only nullness and the number matter here. A non-null value is passed as the progress of
        // the dialog at the end, and null leaves the dialog out of composition.
        val walletBalanceDto: Float? by vm
            .walletBalance
            .collectAsState(initial = null)
        // Shows at most five items per grid: a list of eight keeps its first five, and a list of
        // three stays whole. The same capped lists go to the preview actions, so a tapped index
        // always points into the list the grid actually shows.
        val displayImages = imageList.take(5)
        val displayVideos = videoList.take(5)

        // The remembered scroll state keeps the scroll position across the many recompositions
        // caused by flow emissions.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(state = rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(50.dp))
            // The 90dp box aligns children to BottomEnd, so the 32dp camera icon overlaps the
            // avatar's lower-right corner. Only the avatar beneath it has the click handler.
            Box(
                modifier = Modifier.size(90.dp),
                contentAlignment = Alignment.BottomEnd,
            ) {
                // circleClip comes before clickableArea, so the click area lies inside the clipped
                // circle. A fresh ShowContextAction is built from the delegate and context on each
                // recomposition. The model stays null until the user info arrives.
                CoilImage(
                    modifier = Modifier
                        .fillMaxSize()
                        .circleClip()
                        .clickableArea(onClick = ShowContextAction(vm, context)),
                    model = userInfoDto?.userIconUrl,
                )
                Image(
                    painter = painterResource(R.drawable.res_camera3),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                )
            }
            Spacer(Modifier.height(11.dp))
            Row(
                modifier = Modifier.wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // While the user info is null, the badge shows as not selected with level 0.
                EmoLevelBadge(
                    isSelected = userInfoDto?.isRealVip() ?: false,
                    level = userInfoDto?.level ?: 0
                )
                Spacer(Modifier.width(6.dp))
                // Passes the state straight through, so EmoStatusText receives null before the
                // user info loads.
                EmoStatusText(
                    status = userInfoDto?.state
                )
            }
            Spacer(Modifier.height(27.dp))
            // The border is applied before the padding, so the circular outline wraps the 16dp
            // horizontal and 4dp vertical padding as well as the text.
            Text(
                text = "ID：" + userInfoDto?.userId,
                modifier = Modifier
                    .wrapContentSize()
                    .border(width = 1.dp, color = colorIdBorder, shape = CircleShape)
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                style = MaterialTheme.typography.body1.copy(color = colorTextTitle),
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(20.dp))
            // This 8dp divider separates the header from the editable rows. Identical dividers
            // mark the starts of the cover and photo sections.
            Divider(
                modifier = Modifier.height(8.dp)
            )
            // Only shown when isStreamer() returns true. A null user info compares as not true, so
            // the row is skipped while loading.
            if (userInfoDto?.isStreamer() == true) {
                // The price is formatted into a placeholder string resource. A missing price
                // becomes 0 instead of leaving the placeholder empty.
                ListItem(
                    dto = R.string.res_str_video_price.toStringItemDto(),
                    left = stringResource(
                        R.string.res_str_placeholder11,
                        userInfoDto?.videoPrice ?: 0
                    ).toStringItemDto(),
                    right = null,
                    multiLine = false,
                )
            }

            // Tapping opens the nickname editor route. The edited name returns through the service
            // flow, not through this screen.
            ListItem(
                dto = R.string.res_str_nickname.toStringItemDto(),
                left = (userInfoDto?.userName ?: "").toStringItemDto(),
                right = R.string.res_str_no1.toStringItemDto(),
                multiLine = true,
                onAction = { context.openRoute("user/nicknameEdit") },
            )
            // Same pattern as the nickname row, but it opens the signature editor route and has no
            // right-hand text.
            ListItem(
                dto = R.string.res_str_individuality_signature.toStringItemDto(),
                left = (userInfoDto?.userSignature ?: "").toStringItemDto(),
                right = null,
                multiLine = true,
                onAction = { context.openRoute("user/descEdit") },
            )
            // Built inline rather than with ListItem because the value combines an optional icon
            // with a text.
            Row(
                modifier = Modifier
                    .padding(horizontal = 12.dp, vertical = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label takes weight 1 and the value takes weight 2. The Row's width minus its
                // 24dp horizontal padding is split one to two: in a 324dp row, the label gets
                // 100dp and the value gets 200dp.
                Text(
                    text = stringResource(R.string.res_str_gender),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    style = MaterialTheme.typography.body2.copy(
                        color = colorTextSecondary,
                        fontSize = 16.sp,
                    ),
                    textAlign = TextAlign.Start,
                )
                Row(
                    modifier = Modifier
                        .weight(2f)
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only Male and Female map to an icon. Any other value, including a null user
                    // info, leaves no icon.
                    val genderIcon = when (userInfoDto?.userGender) {
                        Gender.Male -> R.drawable.emo_res_gender_male1
                        Gender.Female -> R.drawable.emo_res_gender_female1
                        else -> null
                    }
                    // When there is no icon, the 14dp spacer after it is still drawn, so the
                    // gender text starts 14dp in.
                    genderIcon?.let {
                        Image(
                            painter = painterResource(it),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                        )
                    }
                    Spacer(Modifier.width(14.dp))
                    // Unlike the icon, the text always resolves to a string, falling back to the
                    // unknown label.
                    val genderText = when (userInfoDto?.userGender) {
                        Gender.Male -> R.string.res_str_male
                        Gender.Female -> R.string.res_str_female
                        else -> R.string.res_str_unknow
                    }
                    Text(
                        text = stringResource(genderText),
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight(),
                        style = MaterialTheme.typography.subtitle2.copy(color = colorTextDark),
                        textAlign = TextAlign.Center,
                    )
                }
            }
            // formatDate is only called once the user info exists. Before that, the row shows
            // "---". Its tap runs an OpenContextAction built from the delegate and context.
            ListItem(
                dto = R.string.res_str_birthday.toStringItemDto(),
                left = (userInfoDto?.let { formatDate(it.userBirthdayForMillisecond) } ?: "---")
                    .toStringItemDto(),
                right = R.string.res_str_no1.toStringItemDto(),
                multiLine = true,
                onAction = OpenContextAction(vm, context),
            )
            // clickable comes before padding, so the whole padded row, including its 12dp sides
            // and 20dp top and bottom, opens the gift list route.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable { context.openRoute("user/giftList") }
                    .padding(horizontal = 12.dp, vertical = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Uses the same text style and 1 to 2 weight split as the gender row, so the
                // labels line up in one column.
                Text(
                    text = stringResource(R.string.res_str_gift_ark),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    style = MaterialTheme.typography.body2.copy(
                        color = colorTextSecondary,
                        fontSize = 16.sp,
                    ),
                    textAlign = TextAlign.Start,
                )
                Row(
                    modifier = Modifier.weight(2f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1 inside the value area pushes the arrow to the far end however many
                    // gift icons there are.
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Every gift in the list is drawn, with no cap like the one on images and
                        // videos. The 16dp gap goes only between icons, never before the first.
                        giftList.forEachIndexed { index, it ->
                            if (index > 0) {
                                Spacer(Modifier.width(16.dp))
                            }
                            // ContentScale.Inside keeps each gift image within 32dp without
                            // enlarging it, and the placeholder shows while the image loads.
                            CoilImage(
                                modifier = Modifier.size(32.dp),
                                placeholder = PlaceholderDrawables.primaryPlaceholder,
                                model = it.image,
                                contentScale = ContentScale.Inside,
                            )
                        }
                    }
                    // A fixed 9 by 16dp arrow marking the row as navigable.
                    Image(
                        painter = painterResource(R.drawable.res_arrow_right2),
                        contentDescription = null,
                        modifier = Modifier
                            .width(9.dp)
                            .height(16.dp),
                    )
                }
            }
            // The certified cover section is gated by the same isStreamer() check as the video
            // price row.
            if (userInfoDto?.isStreamer() == true) {
                Divider(
                    modifier = Modifier.height(8.dp)
                )
                Spacer(Modifier.height(18.dp))
                // The section title is 18sp, set apart from the 16sp row labels. The same style is
                // used for the dynamic section title below.
                Text(
                    text = stringResource(R.string.res_str_my_certified_cover),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 0.dp),
                    style = MaterialTheme.typography.body1.copy(
                        color = colorTextDark,
                        fontSize = 18.sp,
                    ),
                    textAlign = TextAlign.Start,
                )
                Spacer(Modifier.height(22.dp))
                // clickableArea is applied before both paddings, so the tap area covers the 12dp
                // side insets and the 6dp top inset. Any tap opens the cover editor through the
                // delegate.
                Row(
                    modifier = Modifier
                        .clickableArea { vm.openCoverEditor(context) }
                        .padding(horizontal = 12.dp, vertical = 0.dp)
                        .padding(top = 6.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    verticalAlignment = Alignment.Top,
                ) {
                    // 90dp square with 5dp rounded corners. The model stays null until the cover
                    // flow emits.
                    CoilImage(
                        modifier = Modifier
                            .size(90.dp)
                            .clip(RoundedCornerShape(5.dp)),
                        model = coverDto?.imageUrl,
                    )
                    Spacer(Modifier.width(12.dp))
                    // Weight 1 lets the text column take all the width left over by the image, the
                    // spacers and the arrow.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight(),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(R.string.res_str_modify_cover),
                            style = TextStyle(
                                color = colorTextTitle,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                            ),
                            textAlign = TextAlign.Start,
                        )
                        Spacer(Modifier.height(6.dp))
                        // A 10dp warning icon and 10sp tip text form a note under the "modify
                        // cover" label.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Image(
                                painter = painterResource(R.drawable.res_warning3),
                                contentDescription = null,
                                modifier = Modifier.size(10.dp),
                            )
                            Spacer(Modifier.width(4.dp))
                            Text(
                                text = stringResource(R.string.res_str_tip94),
                                style = TextStyle(
                                    color = colorTextSecondary,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Normal,
                                ),
                                textAlign = TextAlign.Start,
                            )
                        }
                        Spacer(Modifier.height(10.dp))
                        // Compares the raw state string. "wait_check" and "refused" each draw a
                        // tag, and any other value, including a null cover or state, draws
                        // nothing.
                        when (coverDto?.state) {
                            "wait_check" -> {
                                // The pending tag is clipped to the shared 2dp shape before its
                                // background is painted, so the fill has rounded corners. The
                                // padding comes after, so the text sits inside the fill.
                                Text(
                                    text = stringResource(R.string.res_str_tip56),
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .clip(statusTagShape)
                                        .background(colorWaitCheckBackground)
                                        .padding(horizontal = 6.dp, vertical = 2.dp),
                                    style = TextStyle(
                                        color = colorWaitCheckText,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Normal,
                                    ),
                                    textAlign = TextAlign.Start,
                                )
                            }
                            "refused" -> {
                                // Same layout as the pending tag, with the hint color as
                                // background and the refused color for the text.
                                Text(
                                    text = stringResource(R.string.res_str_tip100),
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .clip(statusTagShape)
                                        .background(colorTextHint)
                                        .padding(horizontal = 6.dp, vertical = 2.dp),
                                    style = TextStyle(
                                        color = colorRefusedText,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Normal,
                                    ),
                                    textAlign = TextAlign.Start,
                                )
                            }
                            else -> {}
                        }
                    }
                    Spacer(Modifier.width(16.dp))
                    // This arrow is 7 by 10dp, smaller than the gift row's arrow.
                    Image(
                        painter = painterResource(R.drawable.res_arrow_right2),
                        contentDescription = null,
                        modifier = Modifier.size(7.dp, 10.dp),
                    )
                }
                // Bottom margin of the cover section, only present when that section is shown.
                Spacer(Modifier.height(24.dp))
            }
            // From here on, the page is built for every user type: the photo section always shows,
            // and only its video half is gated.
            Divider(
                modifier = Modifier.height(8.dp)
            )
            Spacer(Modifier.height(18.dp))
            Text(
                text = stringResource(R.string.res_str_dynamic),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 0.dp),
                style = MaterialTheme.typography.body1.copy(
                    color = colorTextDark,
                    fontSize = 18.sp,
                ),
                textAlign = TextAlign.Start,
            )
            // The title row opens the full photo list route. It is separate from the grid, which
            // shows at most five photos.
            Row(
                modifier = Modifier
                    .clickableArea { context.openRoute("user/photoList") }
                    .padding(horizontal = 12.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.res_str_photo_album),
                    modifier = Modifier,
                    style = MaterialTheme.typography.body1.copy(
                        color = colorTextTitle,
                        fontSize = 16.sp,
                    ),
                    textAlign = TextAlign.Center,
                )
                // The weighted spacer pushes the arrow to the row's end whatever the title's
                // width.
                Spacer(Modifier.weight(1f))
                Image(
                    painter = painterResource(R.drawable.res_arrow_right1),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                )
            }
            // Three columns with 6dp gaps. The 80dp end padding narrows the grid so the tiles come
            // out smaller than the full width would allow.
            GridView(
                modifier = Modifier.padding(start = 12.dp, end = 80.dp),
                items = displayImages,
                horizontalSpace = 6.dp,
                verticalSpace = 6.dp,
                columnNumber = 3,
                headerContent = {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 1f)
                            .aspectRatio(1f)
                            .clip(MaterialTheme.shapes.small)
                            .background(colorUploadBackground)
                            .clickable { vm.uploadPhoto(context) },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The upload tile is square through aspectRatio(1f), and tapping it calls
                        // the delegate's photo upload with the context.
                        Image(
                            painter = painterResource(R.drawable.res_up1),
                            contentDescription = null,
                            modifier = Modifier.size(34.dp),
                        )
                        Spacer(Modifier.height(3.dp))
                        // The caption uses the hint color, setting the upload tile apart from the
                        // photo tiles.
                        Text(
                            text = stringResource(R.string.res_str_upload_photo),
                            style = MaterialTheme.typography.caption.copy(color = colorTextHint),
                            textAlign = TextAlign.Center,
                        )
                    }
                },
                contentItem = { index, item ->
                    CoilImage(
                        modifier = Modifier
                            .fillMaxWidth(fraction = 1f)
                            .aspectRatio(1f)
                            .clip(MaterialTheme.shapes.small)
                            .clickable { ImagePreviewAction(context, displayImages, index)() },
                        model = item.storage,
                    )
                },
            )
            // Branches on userType rather than isStreamer(), so the video section follows a
            // different check from the cover section above it.
            when (userInfoDto?.userType) {
                // Only Anchor users get the video list row and grid. Every other or null type adds
                // nothing.
                UserRole.Anchor -> {
                    Spacer(Modifier.height(6.dp))
                    // Same layout as the photo title row, but it opens the video list route.
                    Row(
                        modifier = Modifier
                            .clickableArea { context.openRoute("user/videoList") }
                            .padding(horizontal = 12.dp, vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.res_str_video),
                            modifier = Modifier,
                            style = MaterialTheme.typography.body1.copy(
                                color = colorTextTitle,
                                fontSize = 16.sp,
                            ),
                            textAlign = TextAlign.Center,
                        )
                        Spacer(Modifier.weight(1f))
                        Image(
                            painter = painterResource(R.drawable.res_arrow_right1),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                        )
                    }
                    // Mirrors the photo grid: same padding, spacing and column count, fed with the
                    // capped video list.
                    GridView(
                        modifier = Modifier.padding(start = 12.dp, end = 80.dp),
                        items = displayVideos,
                        horizontalSpace = 6.dp,
                        verticalSpace = 6.dp,
                        columnNumber = 3,
                        headerContent = {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth(fraction = 1f)
                                    .aspectRatio(1f)
                                    .clip(MaterialTheme.shapes.small)
                                    .background(colorUploadBackground)
                                    .clickable { vm.uploadVideo(context) },
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // The upload tile reuses the photo upload icon but calls the
                                // delegate's video upload.
                                Image(
                                    painter = painterResource(R.drawable.res_up1),
                                    contentDescription = null,
                                    modifier = Modifier.size(34.dp),
                                )
                                Spacer(Modifier.height(3.dp))
                                Text(
                                    text = stringResource(R.string.res_str_upload_video),
                                    style = MaterialTheme.typography.caption.copy(color = colorTextHint),
                                    textAlign = TextAlign.Center,
                                )
                            }
                        },
                        contentItem = { index, item ->
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(fraction = 1f)
                                    .aspectRatio(1f)
                                    .clip(MaterialTheme.shapes.small)
                                    .clickable { VideoPreviewAction(context, displayVideos, index)() },
                                contentAlignment = Alignment.Center,
                            ) {
                                // Fills the square tile with a snapshot taken from the video's
                                // storage value. The play icon below is drawn on top, centred by
                                // the Box's alignment.
                                SnapshotImage(
                                    modifier = Modifier.fillMaxSize(),
                                    model = item.storage,
                                )
                                // A 24dp play icon centred over the snapshot.
                                Image(
                                    painter = painterResource(R.drawable.res_play1),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                )
                            }
                        },
                    )
                }
                else -> {}
            }
            // navigationBarsPadding comes before the height, so the spacer is 50dp plus the bottom
            // inset. With a 48dp navigation bar, it takes 98dp, and the last grid can scroll clear
            // of the bar.
            Spacer(
                Modifier
                    .navigationBarsPadding()
                    .height(50.dp)
            )
        }
        // Upload progress dialog, shown while a progress value is present
        walletBalanceDto?.let { progress ->
            Dialog(onDismissRequest = {}) {
                // onDismissRequest is empty, so back presses and taps outside do not close the
                // dialog. It stays until the progress flow emits null, and the only user exit is
                // onCancel, which asks the delegate to cancel the upload.
                UploadProgressView(
                    progress = progress,
                    onCancel = { vm.cancelUpload() },
                )
            }
        }
    }

    // Lets callers write screen(scope, vm) without the BoxScope receiver. It must still be called
    // from a composable running inside a Box's scope.
    @Composable
    operator fun invoke(
        scope: BoxScope,
        vm: UserProfileDelegate,
    ) {
        // Calls the extension with the given scope as its receiver, so the dialog sits in that Box
        // beside the scrolling Column.
        scope.renderContent(vm)
    }

}
