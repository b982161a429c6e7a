/*
 * Renders a rounded panel with a centered title and a close icon, then stacks sections picked by
 * the ordinal of a SayHelloPage value: a tip prompt with a shuffle chip, a looping record
 * animation, rows of retry, listen, delete or save controls, and a full-width save button. The
 * class keeps no mutable state of its own. It reads the Compose State objects it is given, so a
 * change to any of their values recomposes the text and icons that read it. Every tap goes to a
 * SayHelloViewModel method, and the view model alone reacts to it. The ordinal 3 action row is the
 * one place that reads the AudioPlayer service, taken through ServiceManager, instead of the
 * isPlaying state.
 */
package app.audition

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.appColors
import com.xiaojinzi.support.ktx.appShapes
import com.xiaojinzi.support.ktx.appTypography
import io.circleClip
import app.modifier.clickableArea as clickableNoRipple
import sayhello.voice.SayHelloPage
import app.service.AudioPlayer
import app.text.dialogTitle
import app.theme.closeIconTint
import app.theme.labelColor
import app.theme.tipColor
import app.theme.titleColor

/**
 * Wraps the inputs for one render: the page value whose ordinal picks the sections, the view model
 * that receives clicks, and four State holders. tipNumber holds a string resource id, or null.
 * isPlaying drives the listen icon and labels for ordinals 4 and 7 and for the audition name.
 * auditionName and recordingName are optional captions that are skipped when null.
 */
class AuditionDialog(
    val state: SayHelloPage,
    val presenter: SayHelloViewModel,
    val tipNumber: State<Int?>,
    val isPlaying: State<Boolean>,
    val auditionName: State<String?>,
    val recordingName: State<String?>,
) {
    // Each section below is chosen by the ordinal of [state].
    @Composable
    fun renderContent(commonDialog: ColumnScope) {
        // The clip is applied before the background, so the dialog background colour only fills
        // the rounded dialog shape and the corners stay transparent.
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(appShapes().dialog)
                .background(appColors().dialogBackground),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title and the close icon share one ConstraintLayout so the icon can sit on top
            // of the full-width title at the end edge without taking width from it.
            ConstraintLayout(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                val (title, close) = createRefs()
                Text(
                    stringResource(R.string.res_str_desc53),
                    Modifier
                        .fillMaxWidth(1f)
                        .wrapContentHeight()
                        .constrainAs(title) {
                            // The title is linked to both the top and bottom of the parent, so it
                            // is vertically centered in the header. The 16dp end margin keeps the
                            // centered text clear of the close icon's corner.
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end, 16.dp)
                        },
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.dialogTitle.copy(color = titleColor),
                )
                // clickableNoRipple is applied before the padding and the size, so the touch
                // target is the padded box and not just the glyph. With 15dp plus 12dp on each
                // side, that box is 39dp square.
                Icon(
                    painter = painterResource(id = R.drawable.res_close1),
                    contentDescription = null,
                    modifier = Modifier
                        .clickableNoRipple { presenter.onCloseVoiceDialog() }
                        .constrainAs(close) {
                            // Pinning only the bottom and end places the icon in the bottom-end
                            // corner of the header. The title alone decides the header height.
                            bottom.linkTo(parent.bottom, 0.dp)
                            end.linkTo(parent.end, 0.dp)
                        }
                        .padding(horizontal = 12.dp, vertical = 12.dp)
                        .size(15.dp),
                    tint = closeIconTint,
                )
            }
            // The when blocks below are emitted into the Column in source order, so a given
            // ordinal shows its sections in that order. For ordinal 2 this is the tip block, then
            // recordingName, then the record animation. An ordinal matched by no block, such as 0,
            // shows only the header and the final 16dp spacer.
            when (state.ordinal) {
                1, 2, 3 -> {
                    Spacer(Modifier.height(24.dp))
                    Text(
                        stringResource(R.string.res_str_desc54),
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 12.dp, vertical = 0.dp),
                        textAlign = TextAlign.Start,
                        style = appTypography().body.copy(color = labelColor),
                    )
                    Spacer(Modifier.height(12.dp))
                    // The tip row holds the current tip text on the left and a pill-shaped shuffle
                    // chip on the right.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 12.dp, vertical = 0.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // tipNumber is read as a string resource id; a null value shows empty text
                        // instead of skipping the Text. weight(1f, true) makes the text take all
                        // the width the chip leaves, which pushes the chip to the end edge.
                        Text(
                            tipNumber.value?.let { stringResource(it) } ?: "",
                            Modifier
                                .weight(1f, true)
                                .wrapContentHeight(),
                            textAlign = TextAlign.Start,
                            style = appTypography().body.copy(color = tipColor),
                        )
                        Spacer(Modifier.width(12.dp))
                        // circleClip comes before clickable, so the ripple and touch area follow
                        // the pill outline. The inner padding is applied last, so it sits inside
                        // the tappable area. Each tap asks the view model for a new tip, which
                        // arrives back through tipNumber.
                        Row(
                            Modifier
                                .wrapContentSize()
                                .circleClip()
                                .background(appColors().primary)
                                .clickable { presenter.randomTipContent() }
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.res_retry1),
                                contentDescription = null,
                                modifier = Modifier.size(22.dp)
                            )
                            Text(
                                stringResource(R.string.res_str_desc55),
                                textAlign = TextAlign.Center,
                                style = appTypography().caption.copy(color = Color.White),
                            )
                        }
                    }
                }
            }
            // For ordinals 4 and 7 this block shows the retry, listen and delete controls, with
            // the audition name above them while isPlaying is true.
            when (state.ordinal) {
                4, 7 -> {
                    Spacer(Modifier.height(32.dp))
                    // The caption and its 4dp spacer appear only when isPlaying is true and
                    // auditionName is non-null. Otherwise the row starts directly after the 32dp
                    // spacer.
                    if (isPlaying.value) {
                        auditionName.value?.let {
                            Text(
                                it,
                                textAlign = TextAlign.Center,
                                style = appTypography().caption.copy(
                                    color = appColors().primary,
                                    fontSize = 10.sp,
                                ),
                            )
                            Spacer(Modifier.height(4.dp))
                        }
                    }
                    // Bottom alignment lines up the three labels even though the side icons are
                    // 46dp and the listen button is 84dp. The 16dp spacers at each edge and the
                    // two weighted spacers between the columns split the leftover width equally.
                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Bottom,
                    ) {
                        Spacer(Modifier.width(16.dp))
                        Column(
                            Modifier
                                .wrapContentSize()
                                .clickableNoRipple { presenter.onRetryRecordClick() },
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.res_retry2),
                                contentDescription = null,
                                modifier = Modifier.size(46.dp)
                            )
                            Spacer(Modifier.height(10.dp))
                            Text(
                                stringResource(R.string.res_str_remake),
                                textAlign = TextAlign.Center,
                                style = appTypography().caption.copy(color = labelColor),
                            )
                        }
                        Spacer(Modifier.weight(1f, true))
                        Column(
                            Modifier.wrapContentSize(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The outer 84dp circle has a 10% alpha primary background, and 7dp of
                            // padding leaves a 70dp inner solid circle. This gives a ring around
                            // the button. The clip comes before clickable, so only the circular
                            // area responds to taps.
                            Box(
                                Modifier
                                    .size(84.dp)
                                    .circleClip()
                                    .clickable { presenter.onListenClick() }
                                    .background(appColors().primary.copy(alpha = 0.1f))
                                    .padding(horizontal = 7.dp, vertical = 7.dp)
                            ) {
                                Box(
                                    Modifier
                                        .fillMaxSize()
                                        .circleClip()
                                        .background(appColors().primary),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // The icon and the label below switch together on isPlaying:
                                    // pause with the in-the-audition text while playing, and play
                                    // with the audition text otherwise.
                                    Image(
                                        painter = painterResource(
                                            id = if (isPlaying.value) R.drawable.res_pause1 else R.drawable.res_play3
                                        ),
                                        contentDescription = null,
                                        modifier = Modifier.size(26.dp),
                                        contentScale = ContentScale.FillWidth,
                                    )
                                }
                            }
                            Spacer(Modifier.height(10.dp))
                            Text(
                                stringResource(
                                    if (isPlaying.value) R.string.res_str_in_the_audition else R.string.res_str_audition
                                ),
                                textAlign = TextAlign.Center,
                                style = appTypography().caption.copy(color = labelColor),
                            )
                        }
                        Spacer(Modifier.weight(1f, true))
                        // This delete column matches the retry column's size and spacing so the
                        // weighted spacers keep the listen button between two equal-sized
                        // controls.
                        Column(
                            Modifier
                                .wrapContentSize()
                                .clickableNoRipple { presenter.deleteCurrentRecord() },
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.emo_res_delete1),
                                contentDescription = null,
                                modifier = Modifier.size(46.dp)
                            )
                            Spacer(Modifier.height(10.dp))
                            Text(
                                stringResource(R.string.res_str_delete),
                                textAlign = TextAlign.Center,
                                style = appTypography().caption.copy(color = labelColor),
                            )
                        }
                        Spacer(Modifier.width(16.dp))
                    }
                }
            }
            // This extra tip caption appears only for ordinal 1. It sits under the tip row and
            // above the record animation.
            when (state.ordinal) {
                1 -> {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        stringResource(R.string.res_str_tip50),
                        textAlign = TextAlign.Center,
                        style = appTypography().caption.copy(
                            color = appColors().primary,
                            fontSize = 10.sp,
                        ),
                    )
                }
            }
            // For ordinals 2 and 6 the recording name caption appears above the record animation.
            // Nothing is drawn when recordingName is null.
            when (state.ordinal) {
                2, 6 -> {
                    recordingName.value?.let {
                        Text(
                            it,
                            textAlign = TextAlign.Center,
                            style = appTypography().caption.copy(
                                color = appColors().primary,
                                fontSize = 10.sp,
                            ),
                        )
                    }
                }
            }
            // For ordinal 3 the audition name shows only while isPlaying is true. It is placed
            // above the action row, because that row comes from a later when block.
            when (state.ordinal) {
                3 -> {
                    if (isPlaying.value) {
                        auditionName.value?.let {
                            Text(
                                it,
                                textAlign = TextAlign.Center,
                                style = appTypography().caption.copy(
                                    color = appColors().primary,
                                    fontSize = 10.sp,
                                ),
                            )
                        }
                    }
                }
            }
            // For ordinals 1, 2, 5 and 6 a tappable Lottie animation is drawn, with a label below
            // it. The animation loops only while isRecording is true.
            when (state.ordinal) {
                1, 2, 5, 6 -> {
                    // isRecording is true only when state is exactly CREATE_RECORDING or
                    // EDIT_RETRY_RECORDING. For any other state in these four ordinals, the still
                    // frame and the idle label are shown.
                    val isRecording = listOf(
                        SayHelloPage.CREATE_RECORDING,
                        SayHelloPage.EDIT_RETRY_RECORDING,
                    ).contains(state)
                    // The composition loads the raw resource asynchronously and stays null until
                    // loading finishes. Until then LottieAnimation draws nothing, though the 120dp
                    // box still holds its space and can be tapped.
                    val composition by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(R.raw.emo_res_record3)
                    )
                    // With Int.MAX_VALUE iterations the animation loops until isRecording turns
                    // false. OnIterationFinish lets the current loop play to its end before
                    // stopping, instead of cutting off mid-frame.
                    val recordProgress by animateLottieCompositionAsState(
                        composition,
                        isPlaying = isRecording,
                        iterations = Int.MAX_VALUE,
                        cancellationBehavior = LottieCancellationBehavior.OnIterationFinish,
                    )
                    // The target never changes from 0.9f, so this value stays at 0.9. When the
                    // page is not recording, the animation is held on the frame at 90% of its
                    // length.
                    val idleProgress by animateFloatAsState(0.9f)
                    LottieAnimation(
                        composition,
                        if (isRecording) recordProgress else idleProgress,
                        Modifier
                            .size(120.dp)
                            .clickableNoRipple { presenter.onRecordClick() },
                    )
                    // The label follows the same flag as the animation. It shows the recording
                    // text while looping, and the idle prompt text otherwise.
                    val recordText = when (isRecording) {
                        false -> R.string.res_str_desc56
                        true -> R.string.res_str_recording
                    }
                    Text(
                        stringResource(recordText),
                        textAlign = TextAlign.Center,
                        style = appTypography().caption.copy(color = labelColor),
                    )
                }
            }
            // For ordinal 3 the action row offers retry, listen and save. Its play state comes
            // from the AudioPlayer service's flow, not from the isPlaying parameter.
            when (state.ordinal) {
                3 -> {
                    // collectAsState starts at false, so the play icon and audition label show
                    // until the flow emits its first value. The service is looked up on each
                    // recomposition of this block.
                    val isAudioPlaying by ServiceManager.requiredGet(AudioPlayer::class.java)
                        .isPlayingObservableDTO
                        .collectAsState(false)
                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Bottom,
                    ) {
                        Spacer(Modifier.width(16.dp))
                        Column(
                            Modifier
                                .wrapContentSize()
                                .clickableNoRipple { presenter.onRetryRecordClick() },
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // The retry icon here is 52dp, while the matching icons in the other
                            // rows are 46dp. The Bottom row alignment still keeps the three labels
                            // on one line.
                            Image(
                                painter = painterResource(id = R.drawable.res_retry2),
                                contentDescription = null,
                                modifier = Modifier.size(52.dp)
                            )
                            Spacer(Modifier.height(10.dp))
                            Text(
                                stringResource(R.string.res_str_remake),
                                textAlign = TextAlign.Center,
                                style = appTypography().caption.copy(color = labelColor),
                            )
                        }
                        Spacer(Modifier.weight(1f, true))
                        Column(
                            Modifier.wrapContentSize(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Box(
                                Modifier
                                    .size(84.dp)
                                    .circleClip()
                                    .clickable { presenter.onListenClick() }
                                    .background(appColors().primary.copy(alpha = 0.1f))
                                    .padding(horizontal = 7.dp, vertical = 7.dp)
                            ) {
                                Box(
                                    Modifier
                                        .fillMaxSize()
                                        .circleClip()
                                        .background(appColors().primary),
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // The pause or play choice depends on isAudioPlaying. Because
                                    // of this, the icon can differ from the isPlaying state used
                                    // by the audition name caption above the row.
                                    Image(
                                        painter = painterResource(
                                            id = if (isAudioPlaying) R.drawable.res_pause1 else R.drawable.res_play3
                                        ),
                                        contentDescription = null,
                                        modifier = Modifier.size(26.dp),
                                    )
                                }
                            }
                            Spacer(Modifier.height(10.dp))
                            Text(
                                stringResource(
                                    if (isAudioPlaying) R.string.res_str_in_the_audition else R.string.res_str_audition
                                ),
                                textAlign = TextAlign.Center,
                                style = appTypography().caption.copy(color = labelColor),
                            )
                        }
                        Spacer(Modifier.weight(1f, true))
                        // In this row save replaces the delete control shown for ordinals 4 and 7.
                        // It calls the same onSaveClick as the full-width button below.
                        Column(
                            Modifier
                                .wrapContentSize()
                                .clickableNoRipple { presenter.onSaveClick() },
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.res_ok4),
                                contentDescription = null,
                                modifier = Modifier.size(46.dp)
                            )
                            Spacer(Modifier.height(10.dp))
                            Text(
                                stringResource(R.string.res_str_save),
                                textAlign = TextAlign.Center,
                                style = appTypography().caption.copy(color = labelColor),
                            )
                        }
                        Spacer(Modifier.width(16.dp))
                    }
                }
            }
            // For ordinals 4 through 7 a full-width save button closes the content. Ordinal 3 gets
            // no such button, since its action row already holds a save control.
            when (state.ordinal) {
                4, 5, 6, 7 -> {
                    Spacer(Modifier.height(20.dp))
                    // The 42dp horizontal padding is applied before the clip, so the pill is the
                    // full width minus 84dp. The background is painted with saveButtonBrush after
                    // clickable. The final 10dp vertical padding sets the button height around the
                    // text.
                    Text(
                        stringResource(R.string.res_str_save),
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 42.dp, vertical = 0.dp)
                            .circleClip()
                            .clickable { presenter.onSaveClick() }
                            .background(saveButtonBrush)
                            .padding(horizontal = 0.dp, vertical = 10.dp),
                        textAlign = TextAlign.Center,
                        style = appTypography().button.copy(color = Color.White),
                    )
                }
            }
            // This bottom spacer is outside every when block, so each ordinal ends with the same
            // 16dp margin below its last section.
            Spacer(Modifier.height(16.dp))
        }
    }
}
