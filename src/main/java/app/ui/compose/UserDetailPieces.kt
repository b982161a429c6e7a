package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.commonbase2.ImagePreviewAction
import app.dialog.ui.loadImage
import app.service.MediaService
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserImagesDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.lib.res.dto.ImagePreviewDto
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.toStringItemDto
import g0.ComposableCall

// The user detail page's pieces that its first-commit files (UserDetailContent, UserInfoSection,
// UserDetailSectionContent, TagListContent, UserImagesLambda) call and no file held, written from
// those calls.

/** What the profile card's actions reach: the page's view model. */
interface IUserDetailNavigator {
    fun onFollowClick(context: Context)
}

/** A tap on the avatar previews it. */
class AvatarClickAction(private val user: UserInfoResDto?, private val context: Context) : () -> Unit {
    override fun invoke() {
        val url = user?.userIconUrl ?: return
        ServiceManager.requiredGet(MediaService::class.java).mediaPreview(context, listOf(ImagePreviewDto(url = url)), 0)
    }
}

/** The follow button: follows or unfollows the user. */
class FollowClickAction(private val navigator: IUserDetailNavigator, private val context: Context) : () -> Unit {
    override fun invoke() = navigator.onFollowClick(context)
}

/** The user's VIP flag as the card reads it. */
internal val UserInfoResDto.isRealVip: Boolean get() = isRealVip()

/** Material's theme values under the letters the raw card reads them by. */
internal val Typography.g: TextStyle get() = subtitle1
internal val Typography.h: TextStyle get() = subtitle2
internal val Typography.i: TextStyle get() = body1
internal val Typography.j: TextStyle get() = body2
internal fun Colors.h(): Color = primary
internal fun Colors.l(): Color = surface

private val cardMargin = 15.dp

/** The card's background: below the avatar's upper half, over the whole width. */
object BackgroundConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top, 40.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}

/** The avatar: top start. */
object AvatarConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start, cardMargin)
        width = Dimension.value(80.dp)
        height = Dimension.value(80.dp)
    }
}

/** The VIP badge on the avatar's bottom end, shown for a VIP. */
class VipBadgeConstraints(private val avatar: ConstrainedLayoutReference, private val user: UserInfoResDto?) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(avatar.end)
        bottom.linkTo(avatar.bottom)
        width = Dimension.value(22.dp)
        height = Dimension.value(22.dp)
        visibility = if (user?.isRealVip() == true) Visibility.Visible else Visibility.Gone
    }
}

/** The name: after the avatar, in the card. */
class UserNameConstraints(private val avatar: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(avatar.end, 10.dp)
        top.linkTo(avatar.top, 48.dp)
    }
}

/** The VIP icon after the name, shown for a VIP. */
class VipIconConstraints(private val name: ConstrainedLayoutReference, private val user: UserInfoResDto?) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(name.end, 4.dp)
        centerVerticallyTo(name)
        visibility = if (user?.isRealVip() == true) Visibility.Visible else Visibility.Gone
    }
}

/** The level: under the name. */
class LevelConstraints(private val avatar: ConstrainedLayoutReference, private val name: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(avatar.end, 10.dp)
        top.linkTo(name.bottom, 5.dp)
    }
}

/** Placed [gap] after [anchor]'s end, centred on it vertically. */
class AfterConstraints(private val anchor: ConstrainedLayoutReference, private val gap: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(anchor.end, gap)
        centerVerticallyTo(anchor)
    }
}

/** The gender and age: after the level. */
fun GenderAgeConstraints(level: ConstrainedLayoutReference) = AfterConstraints(level, 5.dp)

/** The online state: after the gender and age. */
fun StateConstraints(genderAge: ConstrainedLayoutReference) = AfterConstraints(genderAge, 5.dp)

/** The count of users followed: under the level, at the avatar's start. */
class SubscriberCountConstraints(private val level: ConstrainedLayoutReference, private val avatar: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(avatar.start)
        top.linkTo(level.bottom, 15.dp)
        bottom.linkTo(parent.bottom, cardMargin)
    }
}

/** The fans label: after the fans count. */
fun FansLabelConstraints(fansCount: ConstrainedLayoutReference) = AfterConstraints(fansCount, 8.dp)

/** The fans count: after the follow label. */
fun FansCountConstraints(attentionLabel: ConstrainedLayoutReference) = AfterConstraints(attentionLabel, 20.dp)

/** The video price: before its label. */
class VideoPriceConstraints(private val priceLabel: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(priceLabel.start, 4.dp)
        centerVerticallyTo(priceLabel)
    }
}

/** The price label ("金币/分钟"): at the card's top end. */
object PriceLabelConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(parent.end, cardMargin)
        top.linkTo(parent.top, 55.dp)
    }
}

/** The follow button: at the end of the counts' line; not on one's own profile. */
class FollowButtonConstraints(
    private val fansLabel: ConstrainedLayoutReference,
    private val user: UserInfoResDto?,
    private val currentUser: UserInfoResDto?,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(parent.end, cardMargin)
        centerVerticallyTo(fansLabel)
        val isSelf = user != null && currentUser?.userId == user.userId
        visibility = if (isSelf) Visibility.Gone else Visibility.Visible
    }
}

/** The page's tabs: the album, the videos and the gift wall. */
val userDetailTabList: List<StringItemDto> = listOf(
    R.string.res_str_photo_album.toStringItemDto(),
    R.string.res_str_video.toStringItemDto(),
    R.string.res_str_user_detail_gift_wall.toStringItemDto(),
)

/** A tab's click: selects it. */
class TabClickAction(private val index: Int, private val indexState: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        indexState.value = index
    }
}

/** A tab's title, in the theme's colour while selected. */
@Composable
fun UserDetailTabText(item: StringItemDto, selected: Boolean) {
    Text(
        text = com.xiaojinzi.support.ktx.contentText(item, LocalContext.current),
        modifier = Modifier.padding(vertical = 8.dp),
        style = MaterialTheme.typography.body1.copy(
            color = if (selected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface,
        ),
    )
}

/** The tab row's indicator under the selected tab. */
@Composable
fun UserDetailTabIndicator(tabPositions: List<TabPosition>, indexState: MutableState<Int>) {
    val index = selectedTabIndex(indexState)
    if (index in tabPositions.indices) {
        TabRowDefaults.Indicator(
            modifier = Modifier.tabIndicatorOffset(tabPositions[index]),
            color = MaterialTheme.colors.primary,
        )
    }
}

private val userDetailTabText = ComposableCall("app.ui.compose.UserDetailPiecesKt", "UserDetailTabText", StringItemDto::class.java, 4)
private val userDetailTabIndicator = ComposableCall("app.ui.compose.UserDetailPiecesKt", "UserDetailTabIndicator", List::class.java, 4)

/** A tab's content ([UserDetailTabText]) as the raw tab list hands it to the tab. */
class TabTextContent(private val item: StringItemDto, private val selected: Boolean) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        userDetailTabText.call(item, selected, composer, 0)
    }
}

/** The tab row's indicator ([UserDetailTabIndicator]) as the raw tab row hands it on. */
class TabTitleLambda(private val indexState: MutableState<Int>) : (List<TabPosition>, Composer, Int) -> Unit {
    override fun invoke(tabPositions: List<TabPosition>, composer: Composer, changed: Int) {
        userDetailTabIndicator.call(tabPositions, indexState, composer, 0)
    }
}

object UserDetailViewsSingletons {
    /** The tab row has no divider. */
    val tabDivider: @Composable () -> Unit = {}
}

/**
 * The user's card ([UserDetailContent]) in its ConstraintLayout, [spacing] dp below the title bar;
 * [onSizeChanged] hears the card's size.
 */
@Composable
fun UserDetailUserInfo(
    viewModel: UserDetailViewModel,
    onSizeChanged: (IntSize) -> Unit,
    spacing: Float,
    userInfo: UserInfoResDto?,
    partnerInfo: UserInfoResDto?,
) {
    val context = LocalContext.current
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged(onSizeChanged)
            .padding(top = spacing.dp),
    ) {
        UserDetailContent(this, {}, userInfo, context, partnerInfo, viewModel).invoke(currentComposer, 0)
    }
}

private val userDetailUserInfo = ComposableCall("app.ui.compose.UserDetailPiecesKt", "UserDetailUserInfo", UserDetailViewModel::class.java, 7)

/** [UserDetailUserInfo] called with an explicit [Composer], as [UserInfoSection] calls it. */
fun UserDetailUserInfoView(
    viewModel: UserDetailViewModel,
    onSizeChanged: (IntSize) -> Unit,
    spacing: Float,
    userInfo: UserInfoResDto,
    partnerInfo: UserInfoResDto,
    composer: Composer,
    changed: Int,
) {
    userDetailUserInfo.call(viewModel, onSizeChanged, spacing, userInfo, partnerInfo, composer, changed)
}

/** The album: the user's images in a row, [imageSize] dp each; a tap previews them from that one. */
@Composable
fun GiftList(images: List<UserImagesDto>, imageSize: Float) {
    val context = LocalContext.current
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        itemsIndexed(images) { index, image ->
            loadImage(
                modifier = Modifier
                    .size(imageSize.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .clickableImage(ImagePreviewAction(context, images, index)),
                data = image.storage,
            )
        }
    }
}

private fun Modifier.clickableImage(onClick: () -> Unit): Modifier = io.a_2.c(this, true, onClick, 0)
