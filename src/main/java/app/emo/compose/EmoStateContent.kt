/*
 * Draws one post card inside a ConstraintLayout scope that the caller supplies. The card has a
 * header with avatar, name, a gender-and-age chip, an optional expand arrow, a follow button, the
 * time and an optional review status. Below come the post text, its media laid out by how many
 * items there are, and an optional row of actions. Every part is placed through references and
 * barriers that are created afresh on each pass after the scope is reset. The scope's
 * helpersHashCode is saved before the reset and compared afterwards, and the file-level
 * suppression lets this code read that non-public member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.emo.compose

import login.usecase.UserActionHandler
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Visibility
import com.hh.emo.R
import com.hh.emo.base.view.compose.EmoStateVo
import com.hh.emo.lib.res.main.StateMediaResDto
import com.hh.emo.lib.res.user.UserInfoResDto
import dimens.textSize
import feedback.Gender
import grid.GridLayout
import modifiers.circleClip
import modifiers.noRippleClickable
import styles.smallText
import text.set
import theme.ColorContent
import theme.ColorFemale
import theme.ColorFollowBorder
import theme.ColorMale
import theme.ColorSecondaryText
import theme.ColorTitle
import time.formatShortDateTime

/**
 * Holds everything one card needs, and the card is rendered by calling the instance. isFollowed
 * decides whether the follow button is visible at all, while emoState.isSubscribed decides its
 * look and label. expandable, showStatus and showActions each gate one optional part. navigator
 * may be null, and then both arrow taps do nothing.
 */
class EmoStateContent(
    val constraintScope: ConstraintLayoutScope,
    val onLayoutChanged: () -> Unit,
    val emoState: EmoStateVo,
    val expandable: Boolean,
    val isFollowed: Boolean,
    changed: Int,
    val showStatus: Boolean,
    val navigator: UserActionHandler?,
    val context: Context,
    val onFollowClick: (EmoStateVo) -> Unit,
    val showActions: Boolean,
    val userInfo: UserInfoResDto
) {
    /**
     * Must be called from inside the ConstraintLayout that owns constraintScope, because every
     * constrainAs and create call below registers with that scope.
     */
    @Composable
    operator fun invoke() {
        // Helpers created below change the hash; the layout is told to re-measure when it differs.
        val previousHelpersHashCode = constraintScope.helpersHashCode
        // Clears the refs and helpers of the previous pass so that the barriers below are rebuilt
        // rather than added again; the hash is read first so that it still reflects the previous
        // pass.
        constraintScope.reset()
        with(constraintScope) {
            // All ten references are created on every pass, even when the arrow, the status row or
            // the actions are skipped.
            val (avatarRef, nameRef, genderRef, arrowRef, followRef, timeRef, stateRef, contentRef, mediaRef, actionsRef) =
                createRefs()
            // Name and time start 10 dp past the avatar's end edge instead of linking to the
            // avatar itself.
            val avatarEndBarrier = createEndBarrier(avatarRef, margin = 10.dp)
            // The body text hangs 10 dp below whichever of avatar, time or follow button reaches
            // lowest, so a taller header pushes the text down.
            val headerBottomBarrier = createBottomBarrier(avatarRef, timeRef, followRef, margin = 10.dp)
            // The action row goes 10 dp below whichever of text or media ends lower.
            val bodyBottomBarrier = createBottomBarrier(contentRef, mediaRef, margin = 10.dp)

            // The 45 dp round avatar is the top-start anchor, and the name, arrow and follow
            // button all align to its top.
            IVMedia(
                modifier = Modifier
                    .size(45.dp)
                    .constrainAs(avatarRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .clip(CircleShape),
                uri = emoState.userImageUrl,
                crossfade = true
            )
            Text(
                text = emoState.userName.set(),
                modifier = Modifier.constrainAs(nameRef) {
                    start.linkTo(avatarEndBarrier)
                    top.linkTo(avatarRef.top)
                },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.e.copy(color = ColorTitle)
            )
            // The chip sits just after the name and is centered on it vertically, tinted with the
            // gender color at 11 percent opacity.
            Row(
                modifier = Modifier
                    .constrainAs(genderRef) {
                        start.linkTo(nameRef.end, 4.dp)
                        top.linkTo(nameRef.top)
                        bottom.linkTo(nameRef.bottom)
                    }
                    .clip(CircleShape)
                    .background((if (emoState.gender == Gender.Male) ColorMale else ColorFemale).copy(alpha = 0.11f))
                    .padding(horizontal = 4.dp, vertical = 1.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon uses the same two-way test as the tint: Male gets the male icon, and
                // any other gender value gets the female one.
                Image(
                    painter = painterResource(
                        if (emoState.gender == Gender.Male) R.drawable.res_gender_male1
                        else R.drawable.res_gender_female1
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp)
                )
                Spacer(modifier = Modifier.width(2.dp))
                // The same split as the chip background, so the age text always matches the chip's
                // tint.
                val genderColor = when (emoState.gender) {
                    Gender.Male -> ColorMale
                    else -> ColorFemale
                }
                Text(
                    text = emoState.age.toString(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.smallText.copy(color = genderColor)
                )
            }
            // The arrow is drawn only when expandable is true; its tap hands the context and post
            // to navigator.
            if (expandable) {
                Image(
                    painter = painterResource(R.drawable.res_arrow_bottom1),
                    contentDescription = null,
                    modifier = Modifier
                        .noRippleClickable {
                            navigator?.onMoreClick(context, emoState)
                        }
                        .constrainAs(arrowRef) {
                            top.linkTo(avatarRef.top)
                            end.linkTo(parent.end)
                        }
                )
            }
            // isFollowed only switches visibility between Visible and Gone; the button is still
            // composed and keeps its click handler either way.
            val followModifier = Modifier.constrainAs(followRef) {
                top.linkTo(avatarRef.top)
                end.linkTo(parent.end)
                visibility = if (isFollowed) Visibility.Visible else Visibility.Gone
            }
            // When subscribed, the outer circle is filled with ColorFollowBorder, padded by 1 dp,
            // then clipped and filled again, so only a 1 dp ring of the border color shows. When
            // not subscribed, the button is a single solid ColorFemale circle.
            val followBackground = if (emoState.isSubscribed) {
                followModifier
                    .circleClip()
                    .background(ColorFollowBorder)
                    .padding(1.dp)
                    .circleClip()
                    .background(Color.c)
            } else {
                followModifier
                    .clip(CircleShape)
                    .background(ColorFemale)
            }
            // The label and text color both follow isSubscribed, while the tap always passes the
            // post to onFollowClick.
            Text(
                text = stringResource(
                    if (emoState.isSubscribed) R.string.res_str_followed else R.string.res_str_attention
                ),
                modifier = followBackground
                    .clickable {
                        onFollowClick(emoState)
                    }
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                style = MaterialTheme.typography.a.copy(
                    color = if (emoState.isSubscribed) ColorSecondaryText else Color.c,
                    fontSize = textSize(15)
                )
            )
            // The time sits under the name and starts from the same barrier, so the two share a
            // start edge.
            Text(
                text = emoState.time.formatShortDateTime(),
                modifier = Modifier.constrainAs(timeRef) {
                    start.linkTo(avatarEndBarrier)
                    top.linkTo(nameRef.bottom)
                },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.b.copy(color = ColorSecondaryText)
            )
            // The status row is placed under the time and shares its start edge.
            if (showStatus) {
                Row(
                    modifier = Modifier.constrainAs(stateRef) {
                        top.linkTo(timeRef.bottom)
                        start.linkTo(timeRef.start)
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each of the three known states has its own icon; any other string, for
                    // example an unexpected "draft", falls back to the "wait_audit" icon.
                    val icon = when (emoState.state) {
                        "succeed" -> R.drawable.emo_res_ok1
                        "wait_audit" -> R.drawable.emo_res_time1
                        "refused" -> R.drawable.emo_res_close2
                        else -> R.drawable.emo_res_time1
                    }
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The tip text uses the same fallback, so an unknown state shows the waiting
                    // icon and the waiting tip together.
                    val tipsId = when (emoState.state) {
                        "succeed" -> R.string.res_str_tip85
                        "wait_audit" -> R.string.res_str_tip56
                        "refused" -> R.string.res_str_desc71
                        else -> R.string.res_str_tip56
                    }
                    Text(
                        text = stringResource(tipsId),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.b.copy(color = ColorSecondaryText)
                    )
                }
            }
            // This text is set to Gone when content is null or empty, but it is still composed
            // from set()'s result.
            Text(
                text = emoState.content.set(),
                modifier = Modifier.constrainAs(contentRef) {
                    top.linkTo(headerBottomBarrier)
                    start.linkTo(parent.start)
                    visibility = if (emoState.content.isNullOrEmpty()) Visibility.Gone else Visibility.Visible
                },
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.a.copy(color = ColorContent)
            )
            // The media block sits 10 dp below the bottom of contentRef and starts at the parent's
            // start.
            val mediaModifier = Modifier.constrainAs(mediaRef) {
                top.linkTo(contentRef.bottom, 10.dp)
                start.linkTo(parent.start)
            }
            // Every media tap comes through here with the tapped item's position in mediaList,
            // which is passed to openMediaPreview unchanged.
            val onMediaClick: (Int) -> Unit = { index ->
                openMediaPreview(context, emoState, index)
            }
            // The layout is chosen by count: exactly 1 item gets one 200 dp tile, exactly 2 get a
            // row, and anything else, including an empty list, goes to the three-column grid.
            when (emoState.mediaList.size) {
                1 -> {
                    // Index 0 always exists here because this branch runs only when the size is 1.
                    val stateMedia = emoState.mediaList[0]
                    Box(modifier = mediaModifier) {
                        // ordinal 0 is an image, ordinal 1 a video shown by its frame with a play icon
                        when (stateMedia.type.ordinal) {
                            0 -> {
                                IVMedia(
                                    modifier = Modifier
                                        .width(200.dp)
                                        .height(200.dp)
                                        .clip(MaterialTheme.shapes.c)
                                        .clickable {
                                            // With a single item, the preview always opens at
                                            // position 0.
                                            onMediaClick(0)
                                        },
                                    uri = stateMedia.storage,
                                    crossfade = true
                                )
                            }

                            1 -> {
                                // A video tile stacks the video view at full size and centers a 30
                                // dp play icon over it, and the whole 200 dp box takes the tap.
                                Box(
                                    modifier = Modifier
                                        .width(200.dp)
                                        .height(200.dp)
                                        .clip(MaterialTheme.shapes.c)
                                        .clickable {
                                            onMediaClick(0)
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    IVVideo(modifier = Modifier.fillMaxSize(), uri = stateMedia.storage)
                                    IVMedia(modifier = Modifier.size(30.dp), uri = R.drawable.res_play1)
                                }
                            }

                            else -> {}
                        }
                    }
                }

                2 -> {
                    Row(modifier = mediaModifier) {
                        // Each tile passes its own index, so tapping the second tile opens the
                        // preview at 1.
                        emoState.mediaList.forEachIndexed { index, stateMedia ->
                            if (index > 0) {
                                // The spacer is added only before the second tile: two images make
                                // a row 160 + 4 + 160 = 324 dp wide, and an image then a video
                                // gives 160 + 4 + 120 = 284 dp.
                                Spacer(modifier = Modifier.width(4.dp))
                            }
                            // An ordinal other than 0 or 1 draws no tile, though the spacer in
                            // front of it is still added.
                            when (stateMedia.type.ordinal) {
                                0 -> {
                                    IVMedia(
                                        modifier = Modifier
                                            .width(160.dp)
                                            .height(160.dp)
                                            .clip(MaterialTheme.shapes.c)
                                            .clickable {
                                                onMediaClick(index)
                                            },
                                        uri = stateMedia.storage,
                                        crossfade = true
                                    )
                                }

                                // Video tiles in the pair are narrower than image tiles, 120 by
                                // 160 dp instead of 160 by 160 dp.
                                1 -> {
                                    Box(
                                        modifier = Modifier
                                            .width(120.dp)
                                            .height(160.dp)
                                            .clip(MaterialTheme.shapes.c)
                                            .clickable {
                                                onMediaClick(index)
                                            },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        IVVideo(modifier = Modifier.fillMaxSize(), uri = stateMedia.storage)
                                        IVMedia(modifier = Modifier.size(30.dp), uri = R.drawable.res_play1)
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                }

                else -> {
                    // No size is set on grid tiles, so their size is decided inside GridLayout.
                    // Every item here goes through IVMedia with its storage value regardless of
                    // type, so this branch never adds a play icon.
                    GridLayout(
                        modifier = mediaModifier,
                        items = emoState.mediaList,
                        horizontalSpacing = 4.dp,
                        verticalSpacing = 4.dp,
                        columns = 3,
                        itemContent = { index: Int, stateMedia: StateMediaResDto ->
                            IVMedia(
                                modifier = Modifier
                                    .clip(MaterialTheme.shapes.c)
                                    .clickable {
                                        onMediaClick(index)
                                    },
                                uri = stateMedia.storage,
                                crossfade = true
                            )
                        }
                    )
                }
            }
            // The action row is always placed below bodyBottomBarrier and linked to both parent
            // edges; when showActions is false it has no children.
            Row(
                modifier = Modifier.constrainAs(actionsRef) {
                    top.linkTo(bodyBottomBarrier)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (showActions) {
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .noRippleClickable {
                                // The gift action receives only the context and the post.
                                openGift(context, emoState)
                            }
                            .padding(horizontal = 0.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.res_gift2),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp, 15.dp)
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(R.string.res_str_gift),
                            modifier = Modifier.wrapContentWidth(),
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.b
                        )
                    }
                    Spacer(modifier = Modifier.width(18.dp))
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .noRippleClickable {
                                // The video call action also receives only the context and the
                                // post.
                                openVideoCall(context, emoState)
                            }
                            .padding(horizontal = 0.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.res_play2),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp, 15.dp)
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(R.string.res_str_video),
                            modifier = Modifier.wrapContentWidth(),
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.b
                        )
                    }
                    Spacer(modifier = Modifier.width(18.dp))
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .noRippleClickable {
                                // Private chat is the only action that is also given userInfo.
                                openPrivateChat(context, userInfo, emoState)
                            }
                            .padding(horizontal = 0.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.res_message3),
                            contentDescription = null,
                            modifier = Modifier.size(19.dp, 16.dp)
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = stringResource(R.string.res_str_private_chat),
                            modifier = Modifier.wrapContentWidth(),
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.b
                        )
                    }
                    // The weighted spacer takes whatever width the row has left, which puts the
                    // arrow after the three actions.
                    Spacer(modifier = Modifier.weight(1f))
                    // A second way into onMoreClick, shown whenever the actions are, even when
                    // expandable is false.
                    Image(
                        painter = painterResource(R.drawable.res_arrow_bottom1),
                        contentDescription = null,
                        modifier = Modifier
                            .noRippleClickable {
                                navigator?.onMoreClick(context, emoState)
                            }
                            .padding(horizontal = 8.dp, vertical = 0.dp)
                            .size(15.dp)
                    )
                }
            }
        }
        // Compared against the value saved before the reset, so onLayoutChanged runs only when
        // building the helpers changed the hash.
        if (constraintScope.helpersHashCode != previousHelpersHashCode) {
            onLayoutChanged()
        }
    }
}
