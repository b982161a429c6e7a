/*
 * Draws a full-screen app update dialog over a dimmed backdrop, inside the common page frame that
 * also wires a loading-dialog state to the page's UI events. Three streams drive it: the update
 * description from the view model, the update state from the app update service, and the view
 * model's download progress. Each stream starts from a fixed initial value, so the first frames
 * show empty text and none of the controls that depend on the description. The update state's
 * ordinal picks either the notes card with the upgrade button or the progress card. Taps either go
 * to the view model or finish the activity.
 */
package ui.screen

import android.app.Dialog
import androidx.compose.runtime.MutableState
import app.loading.LoadingDialog
import com.xiaojinzi.module.base.usecase.collectUiEvents
import f.m_2
import app.service.AppIconProvider
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.hh.emo.R
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.tryFinishActivity
import theme.backgroundUpdateTextColor
import theme.dialogTextColor
import theme.downloadSizeTextColor
import theme.progressEndColor
import theme.progressStartColor
import theme.progressTrackColor
import app.modifier.clickableArea
import io.clipRound
import app.service2.AppUpdateService
import app.service2.AppUpdateState
import app.theme.titleStyle
import kotlin.math.roundToInt

/**
 * Renders the app update dialog: the update notes with the upgrade button,
 * or the download progress while the update is downloading.
 */
@Composable
fun AppUpdatePageView() {
    // The same context builds the loading dialog, is passed to the UI event collector, and is used
    // to finish the activity from the close and background-update taps.
    val context = LocalContext.current
    val pageVm = viewModel<DelegatingViewModel>()
    // The state is remembered, so the same dialog survives recomposition. It starts out holding a
    // LoadingDialog built from the context. The dispose effect and the event collector both
    // receive this one state object, so they work on the same dialog.
    val dialogState = remember { mutableStateOf<m_2?>(LoadingDialog(context)) }
    // The common page frame; the page's own piece disposes its popup (loading) dialog.
    @Suppress("UNCHECKED_CAST")
    CommonContentView(
        vm = pageVm,
        dialogEffect = { PopupDisposable(dialogState) },
        collect = { collectUiEvents(pageVm, context, dialogState as MutableState<Dialog?>) },
    ) { vm ->
        val appUpdateDto by vm.appUpdateResult().valueStateFlow
            .collectAsState(initial = null)
        // This state is read from a service looked up through ServiceManager, not from the view
        // model. Until the service emits, Normal is used, and the close-button check further down
        // compares against this value.
        val appUpdateState by ServiceManager.requiredGet(
            AppUpdateService::class.java
        ).appUpdateStateObservableDto
            .collectAsState(initial = AppUpdateState.Normal)
        // This is null until the view model's flow first emits. Every read below then falls back
        // to 0 progress or "--" sizes instead of failing.
        val downloadProgress by vm.downloadProgressObservableDto
            .collectAsState(initial = null)

        // Half-transparent black fills the whole screen and centres the card. It is the only
        // backdrop, so nothing else dims the page behind it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.Black.copy(alpha = 0.5f)),
            contentAlignment = Alignment.Center,
        ) {
            // The 50dp side padding sets the card's width. As a Box, it stacks the card column and
            // the title column (drawn later) on top of each other.
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 50.dp, vertical = 0.dp)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The height follows the width at a ratio of 1.3. For example, a 260dp-wide
                    // card gives a 200dp-tall image. FillBounds stretches the drawable to exactly
                    // that box, even if its own proportions differ.
                    Image(
                        painter = painterResource(id = R.drawable.emo_res_bg16),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.3f),
                        contentScale = ContentScale.FillBounds,
                    )
                    // This branches on the enum's position, not its value, so reordering the
                    // AppUpdateState constants changes which card appears. Any ordinal outside 0
                    // to 3 draws neither card, leaving only the top image and possibly the close
                    // button.
                    when (appUpdateState.ordinal) {
                        // Update notes and the upgrade button
                        0, 2, 3 -> {
                            // Only the bottom corners are rounded, so the white card joins the
                            // square bottom edge of the image above without a gap.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .clip(
                                        MaterialTheme.shapes.medium.copy(
                                            topStart = CornerSize(0.dp),
                                            topEnd = CornerSize(0.dp),
                                        )
                                    )
                                    .background(color = Color.White),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Spacer(modifier = Modifier.height(6.dp))
                                // The notes are capped at 164dp and scroll inside that height. A
                                // long description scrolls in place instead of pushing the upgrade
                                // button out of the card.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .heightIn(max = 164.dp)
                                        .padding(horizontal = 25.dp, vertical = 0.dp)
                                        .verticalScroll(rememberScrollState()),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    // The text stays empty until the update description arrives,
                                    // because the description flow starts as null.
                                    Text(
                                        text = appUpdateDto?.content ?: "",
                                        style = MaterialTheme.typography.body1.copy(
                                            color = dialogTextColor,
                                            fontSize = 15.sp,
                                            lineHeight = 25.sp,
                                        ),
                                        textAlign = TextAlign.Start,
                                    )
                                }
                                Spacer(modifier = Modifier.height(28.dp))
                                // The button's height comes from its width through the fixed
                                // aspect ratio. The whole box, not just the label, is the tap
                                // target.
                                Box(
                                    modifier = Modifier
                                        .padding(horizontal = 25.dp, vertical = 0.dp)
                                        .fillMaxWidth()
                                        .aspectRatio(4.883721f)
                                        .clickableArea {
                                            // Every tap goes to the view model's
                                            // downloadOrInstall. This view itself does not switch
                                            // cards; the card changes only when the observed
                                            // update state changes.
                                            vm.downloadOrInstall()
                                        },
                                    contentAlignment = Alignment.Center,
                                ) {
                                    // matchParentSize sizes the image to the box after the box has
                                    // been measured. The image therefore stretches behind the
                                    // label without changing the box's own size.
                                    Image(
                                        painter = painterResource(id = R.drawable.emo_res_bg17),
                                        contentDescription = null,
                                        modifier = Modifier.matchParentSize(),
                                        contentScale = ContentScale.FillBounds,
                                    )
                                    Text(
                                        text = stringResource(id = R.string.res_str_upgrade_now),
                                        modifier = Modifier
                                            .align(Alignment.Center)
                                            .wrapContentSize(),
                                        style = MaterialTheme.typography.body1.copy(
                                            color = Color.White,
                                            fontSize = 15.sp,
                                        ),
                                        textAlign = TextAlign.Center,
                                    )
                                }
                                Spacer(modifier = Modifier.height(13.dp))
                            }
                        }
                        // Download progress
                        1 -> {
                            // This is the progress card, made of a header with the icon and title,
                            // then a rounded section with the percentage, bar, sizes and optional
                            // background button.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .background(color = Color.White),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    // The icon's resource id comes from AppIconProvider. The
                                    // offset moves only where the icon is drawn, not the space
                                    // laid out for it, so it overlaps the image above. The title
                                    // applies the same -30dp shift so it stays 5dp below the icon.
                                    Image(
                                        painter = painterResource(
                                            id = ServiceManager.requiredGet(
                                                AppIconProvider::class.java
                                            ).getAppIconRsd()
                                        ),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .offset(y = (-30).dp)
                                            .size(50.dp)
                                            .clip(MaterialTheme.shapes.small),
                                    )
                                    Spacer(modifier = Modifier.height(5.dp))
                                    Text(
                                        text = stringResource(id = R.string.res_str_version_update),
                                        modifier = Modifier.offset(y = (-30).dp),
                                        style = MaterialTheme.typography.titleStyle.copy(
                                            color = dialogTextColor,
                                        ),
                                        textAlign = TextAlign.Center,
                                    )
                                }
                                // Only the bottom corners are rounded, so this section continues
                                // the white header above it into one card.
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()
                                        .clip(
                                            MaterialTheme.shapes.medium.copy(
                                                topStart = CornerSize(0.dp),
                                                topEnd = CornerSize(0.dp),
                                            )
                                        )
                                        .background(color = Color.White),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    // The percentage text follows the progress
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 25.dp, vertical = 0.dp)
                                    ) {
                                        // Compose requires a weight above zero, so the leading
                                        // spacer exists only for positive progress. At zero
                                        // progress, the text sits at the left edge.
                                        if ((downloadProgress?.progress ?: 0f) > 0f) {
                                            Spacer(
                                                modifier = Modifier.weight(
                                                    downloadProgress?.progress ?: 0f
                                                )
                                            )
                                        }
                                        // The percentage is rounded to a whole number. For
                                        // example, a progress of 0.304 becomes 30.4, which rounds
                                        // to 30 and shows as "30%". With no progress yet, it shows
                                        // "0%".
                                        Text(
                                            text = "${
                                                downloadProgress?.let {
                                                    (it.progress * 100).roundToInt()
                                                } ?: 0
                                            }%",
                                            style = MaterialTheme.typography.body1.copy(
                                                color = MaterialTheme.colors.onPrimary,
                                            ),
                                            textAlign = TextAlign.Center,
                                        )
                                        // The trailing spacer takes the remaining weight. At 0.3
                                        // progress the spacers split 0.3 and 0.7, so the label
                                        // sits about 30% across. At 1.0 this spacer is left out
                                        // and the label ends at the right edge.
                                        if (1f - (downloadProgress?.progress ?: 0f) > 0f) {
                                            Spacer(
                                                modifier = Modifier.weight(
                                                    1f - (downloadProgress?.progress ?: 0f)
                                                )
                                            )
                                        }
                                    }
                                    Spacer(modifier = Modifier.height(6.dp))
                                    // The track is a 6dp-high rounded bar in the track colour,
                                    // inset 25dp on each side, with the same inset as the
                                    // percentage row.
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(6.dp)
                                            .padding(horizontal = 25.dp, vertical = 0.dp)
                                            .clipRound()
                                            .background(color = progressTrackColor)
                                    ) {
                                        // The fill runs horizontally from the start colour on the
                                        // left to the end colour on the right.
                                        val progressBrush = Brush.horizontalGradient(
                                            colors = listOf(progressStartColor, progressEndColor)
                                        )
                                        // The fill is composed only for positive progress. At zero
                                        // the track shows empty, and no zero-width box is drawn.
                                        if ((downloadProgress?.progress ?: 0f) > 0f) {
                                            // The first value this sees is used as-is. Later
                                            // progress changes animate toward the new target
                                            // instead of jumping.
                                            val animatedProgress by animateFloatAsState(
                                                targetValue = downloadProgress?.progress ?: 0f
                                            )
                                            // The animated fraction is a share of the track's
                                            // width. For example, 0.5 fills half the track.
                                            Box(
                                                modifier = Modifier
                                                    .fillMaxWidth(animatedProgress)
                                                    .fillMaxHeight()
                                                    .clipRound()
                                                    .background(brush = progressBrush)
                                            )
                                        }
                                    }
                                    Spacer(modifier = Modifier.height(8.dp))
                                    // The byte counts are divided by 1024 × 1024 and shown with
                                    // one decimal. For example, 3670016 of 10485760 reads
                                    // "3.5M/10.0M". With no progress yet, it reads "--M/--M".
                                    Text(
                                        text = "${
                                            downloadProgress?.let { "%.1f".format(it.downloadSize / 1048576f) } ?: "--"
                                        }M/${
                                            downloadProgress?.let { "%.1f".format(it.totalSize / 1048576f) } ?: "--"
                                        }M",
                                        modifier = Modifier
                                            .align(Alignment.Start)
                                            .padding(horizontal = 25.dp, vertical = 0.dp),
                                        style = MaterialTheme.typography.body2.copy(
                                            color = downloadSizeTextColor,
                                        ),
                                        textAlign = TextAlign.Start,
                                    )
                                    // Comparing to false hides the background-update button both
                                    // for a forced update and while the description has not
                                    // loaded, since null is not false.
                                    if (appUpdateDto?.isForce == false) {
                                        // 后台更新按钮
                                        Spacer(modifier = Modifier.height(14.dp))
                                        Text(
                                            text = stringResource(id = R.string.res_str_background_update),
                                            modifier = Modifier
                                                .align(Alignment.End)
                                                .padding(horizontal = 25.dp, vertical = 0.dp)
                                                .wrapContentSize()
                                                .clickableArea {
                                                    // This finishes the hosting activity through the
                                                    // support helper, closing the dialog page. Nothing
                                                    // here stops or changes the download.
                                                    tryFinishActivity(context)
                                                },
                                            style = MaterialTheme.typography.body1.copy(
                                                color = backgroundUpdateTextColor,
                                            ),
                                            textAlign = TextAlign.End,
                                        )
                                    }
                                    // The bottom spacing is added whether or not the
                                    // background-update button is shown, so the card always ends
                                    // with the same margin.
                                    Spacer(modifier = Modifier.height(16.dp))
                                }
                            }
                        }
                        else -> {}
                    }
                    // Close button, only for an optional update that is not downloading
                    if (appUpdateDto?.isForce == false &&
                        appUpdateState != AppUpdateState.Downloading
                    ) {
                        // Here the state is compared by value, while the cards above are chosen by
                        // ordinal. The button sits below the card and finishes the activity
                        // through the same helper as the background-update text.
                        Image(
                            painter = painterResource(id = R.drawable.res_close3),
                            contentDescription = null,
                            modifier = Modifier
                                .clickableArea {
                                    tryFinishActivity(context)
                                }
                                .padding(horizontal = 20.dp, vertical = 20.dp)
                                .size(32.dp),
                        )
                    }
                }
                // This second child of the stacked Box is drawn over the top image's upper-left
                // area. The 14dp and 45dp padding sets where the heading and version appear on the
                // artwork.
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = 14.dp, vertical = 45.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The heading is a fixed string resource drawn in white, so it stays readable
                    // on the artwork behind it.
                    Text(
                        text = stringResource(id = R.string.res_str_desc102),
                        style = MaterialTheme.typography.h6.copy(
                            color = Color.White,
                        ),
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The version name gets a "v" prefix, so "1.2.0" shows as "v1.2.0". The text
                    // is empty when there is no description yet or its versionName is null.
                    Text(
                        text = appUpdateDto?.versionName?.let { "v$it" } ?: "",
                        style = MaterialTheme.typography.body1.copy(
                            color = Color.White,
                            fontSize = 17.sp,
                        ),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/**
 * Delegates straight to AppUpdatePageView with no extra layout, parameters or state, so both entry
 * points draw the same dialog.
 */
@Composable
fun AppUpdatePageViewWrapper() {
    AppUpdatePageView()
}
