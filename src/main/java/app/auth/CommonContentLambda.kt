/*
 * Renders a Compose screen where the user picks an image and a video, sees a contact line with a
 * copy action and taps a bottom button. Every value shown comes from flows on JalveVelAuditUseCase
 * collected into Compose state, so the screen recomposes whenever the use case emits. Each tap is
 * sent back to the use case together with the stored Context. The layout stacks three layers in
 * one Box: the scrolling content over a stretched background, a button pinned above the navigation
 * bar, and a progress dialog shown while loading is true.
 */
package app.auth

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.window.Dialog
import app.emo.compose.CoilImage
import app.anchor.audit.JalveVelAuditUseCase
import app.colors.colorTextHint
import app.colors.colorTextSecondary
import io.clickableItem
import com.hh.emo.R
import com.xiaojinzi.support.ktx.currentColors
import com.xiaojinzi.support.ktx.currentShapes
import com.xiaojinzi.support.ktx.currentTypography

internal class CommonContentLambda(
    private val context: Context,
) : @Composable (BoxScope, JalveVelAuditUseCase) -> Unit {
    /**
     * Reads all state from vm and sends all clicks back to vm, so this method holds no state of
     * its own.
     */
    @Composable
    fun BoxScope.renderCommonContent(
        vm: JalveVelAuditUseCase,
    ) {
        // collectAsState needs a starting value. Until each flow emits, file, media and contact
        // are null and the flags are false, so the placeholders show and no dialog appears.
        val file by vm.getSelectedFile().collectAsState(initial = null)
        val selectedMedia by vm.getSelectedMedia().collectAsState(initial = null)
        val contact by vm.getContact().collectAsState(initial = null)
        val canSubmit by vm.canSubmit().collectAsState(initial = false)
        val loading by vm.getLoading().collectAsState(initial = false)

        // Children of this Box are drawn in order. The pinned button draws over the scrolled
        // content, and the dialog opens above both.
        Box(modifier = Modifier.fillMaxSize()) {
            // wrapContentHeight together with verticalScroll lets this Box grow to the full height
            // of the Column. The background Image below then covers the whole scrolled length, not
            // just one screen.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .verticalScroll(rememberScrollState())
            ) {
                // matchParentSize takes the Box's size without adding to it, so the Column alone
                // sets the height. FillBounds then stretches the drawable to that size and may
                // distort it.
                Image(
                    painter = painterResource(R.drawable.emo_res_bg6),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.FillBounds,
                )
                Column(
                    modifier = Modifier.fillMaxSize().wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.height(21.dp))

                    // Photo card
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                            .clip(currentShapes().medium)
                            .background(Color.White.copy(alpha = 0.46f)),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(Modifier.height(24.dp))
                        Row(
                            modifier = Modifier.wrapContentSize(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.emo_res_one_1),
                                contentDescription = null,
                                modifier = Modifier.size(30.dp),
                            )
                            Spacer(Modifier.width(11.dp))
                            Text(
                                text = stringResource(R.string.res_str_desc33),
                                textAlign = TextAlign.Center,
                                style = currentTypography().body.copy(
                                    color = currentColors().primary,
                                    fontSize = 20.sp,
                                ),
                            )
                        }
                        Spacer(Modifier.height(42.dp))
                        // The tap area is a fixed 120dp square clipped to 8dp corners, so a picked
                        // image of any shape is cut to that square.
                        Box(
                            modifier = Modifier
                                .size(120.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .clickable { vm.selectImage(context) },
                            contentAlignment = Alignment.Center
                        ) {
                            // file is a delegated property, and Kotlin cannot smart-cast it after
                            // this null check. That is why the else branch unwraps it again with
                            // ?.let.
                            if (file == null) {
                                Image(
                                    painter = painterResource(R.drawable.emo_res_girl1),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                )
                                Image(
                                    painter = painterResource(R.drawable.res_camera3),
                                    contentDescription = null,
                                    modifier = Modifier.size(60.dp),
                                )
                            } else {
                                file?.let {
                                    // The selected file object itself is passed as the model,
                                    // while the video card below passes a uri field instead.
                                    CoilImage(modifier = Modifier.fillMaxSize(), model = it)
                                }
                            }
                        }
                        Spacer(Modifier.height(62.dp))
                        Text(
                            text = stringResource(R.string.res_str_desc34),
                            textAlign = TextAlign.Center,
                            style = currentTypography().body.copy(color = colorTextSecondary),
                        )
                        Spacer(Modifier.height(12.dp))
                    }
                    // The 17dp gap separates the photo card from the video card. Both cards share
                    // the same 12dp side padding and translucent white background.
                    Spacer(Modifier.height(17.dp))

                    // Video card
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                            .clip(currentShapes().medium)
                            .background(Color.White.copy(alpha = 0.46f)),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(Modifier.height(24.dp))
                        Row(
                            modifier = Modifier.wrapContentSize(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.emo_res_two_1),
                                contentDescription = null,
                                modifier = Modifier.size(30.dp),
                            )
                            Spacer(Modifier.width(11.dp))
                            Text(
                                text = stringResource(R.string.res_str_desc35),
                                textAlign = TextAlign.Center,
                                style = currentTypography().body.copy(
                                    color = currentColors().primary,
                                    fontSize = 20.sp,
                                ),
                            )
                        }
                        Spacer(Modifier.height(34.dp))
                        // Inside a vertical scroll the height is unbounded, so fillMaxSize only
                        // fills the width, and aspectRatio derives the height. On a 360dp-wide
                        // screen, 12dp of card padding and 52dp of padding on each side leave
                        // 232dp, which gives a height of 232 / 1.5375 ≈ 150.9dp.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 52.dp)
                                .aspectRatio(1.5375f)
                                .clickable { vm.selectVideo(context) },
                            contentAlignment = Alignment.Center
                        ) {
                            // With no media chosen, a stretched card drawable and a 60dp video
                            // icon fill the same area the chosen media will later take.
                            if (selectedMedia == null) {
                                Image(
                                    painter = painterResource(R.drawable.emo_res_card2),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.FillBounds,
                                )
                                Image(
                                    painter = painterResource(R.drawable.res_video2),
                                    contentDescription = null,
                                    modifier = Modifier.size(60.dp),
                                )
                            } else {
                                // This is unwrapped again for the same smart-cast reason as file.
                                // The preview is loaded from the media's uri.
                                selectedMedia?.let {
                                    CoilImage(
                                        modifier = Modifier.fillMaxSize(),
                                        model = it.uri
                                    )
                                }
                            }
                        }
                        Spacer(Modifier.height(10.dp))
                        Text(
                            text = stringResource(R.string.res_str_desc36),
                            textAlign = TextAlign.Center,
                            style = currentTypography().body.copy(color = colorTextSecondary),
                        )
                        Spacer(Modifier.height(12.dp))
                    }
                    Spacer(Modifier.height(20.dp))

                    // Three feature items spread across the width
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(horizontal = 36.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Column(
                            modifier = Modifier.wrapContentSize(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(R.drawable.res_eyes2),
                                contentDescription = null,
                                modifier = Modifier.size(50.dp),
                            )
                            Spacer(Modifier.height(5.dp))
                            Text(
                                text = stringResource(R.string.res_str_desc37),
                                textAlign = TextAlign.Center,
                                style = currentTypography().small.copy(color = colorTextHint),
                            )
                        }
                        Spacer(Modifier.weight(1f))
                        Column(
                            modifier = Modifier.wrapContentSize(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(R.drawable.res_sun1),
                                contentDescription = null,
                                modifier = Modifier.size(50.dp),
                            )
                            Spacer(Modifier.height(5.dp))
                            Text(
                                text = stringResource(R.string.res_str_desc38),
                                textAlign = TextAlign.Center,
                                style = currentTypography().small.copy(color = colorTextHint),
                            )
                        }
                        Spacer(Modifier.weight(1f))
                        Column(
                            modifier = Modifier.wrapContentSize(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(R.drawable.res_phone1),
                                contentDescription = null,
                                modifier = Modifier.size(50.dp),
                            )
                            Spacer(Modifier.height(5.dp))
                            Text(
                                text = stringResource(R.string.res_str_desc39),
                                textAlign = TextAlign.Center,
                                style = currentTypography().small.copy(color = colorTextHint),
                            )
                        }
                    }
                    Spacer(Modifier.height(59.dp))

                    // The outer Column centres the inner Column as one block. Because the inner
                    // one wraps its content, the contact row and the hint under it share a left
                    // edge.
                    Column(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Column(modifier = Modifier.wrapContentSize()) {
                            Row(
                                modifier = Modifier.wrapContentSize(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // When contact is still null, an empty string fills the
                                // placeholder, so the format always gets its argument.
                                Text(
                                    text = stringResource(R.string.res_str_placeholder12, contact ?: ""),
                                    textAlign = TextAlign.Center,
                                    style = currentTypography().small,
                                )
                                Spacer(Modifier.width(8.dp))
                                // Modifier order matters here. The border and the click handler
                                // wrap the outer bounds, and the padding applied after them adds
                                // space inside the border. The whole bordered pill responds to
                                // taps, not just the text.
                                Text(
                                    text = stringResource(R.string.res_str_copy),
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .border(1.dp, currentColors().primary, RoundedCornerShape(3.dp))
                                        .clickableItem { vm.copyContact(context) }
                                        .padding(horizontal = 10.dp, vertical = 1.dp),
                                    textAlign = TextAlign.Center,
                                    style = currentTypography().body.copy(color = currentColors().primary),
                                )
                            }
                            Spacer(Modifier.height(3.dp))
                            Text(
                                text = stringResource(R.string.res_str_desc40),
                                modifier = Modifier,
                                textAlign = TextAlign.Center,
                                style = currentTypography().small.copy(color = colorTextHint),
                            )
                        }
                    }
                    // Keeps the scrolled content clear of the bottom button
                    Spacer(Modifier.navigationBarsPadding().height(112.dp))
                }
            }

            // Bottom button pinned to the end of the screen
            Column(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
                // The spacer takes all height above the button and pushes it to the bottom of the
                // screen, whatever the scroll position.
                Spacer(Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .navigationBarsPadding()
                        .fillMaxWidth()
                        .aspectRatio(4.756757f)
                        .clickableItem { vm.toBeAnchor(context) },
                    contentAlignment = Alignment.Center
                ) {
                    // The background drawable is stretched to the button's size, and the label is
                    // centred over it by the Box's content alignment.
                    Image(
                        painter = painterResource(R.drawable.emo_res_bg5),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.FillBounds,
                    )
                    Text(
                        text = stringResource(R.string.res_str_desc32),
                        modifier = Modifier.wrapContentSize(),
                        textAlign = TextAlign.Center,
                        style = currentTypography().button.copy(color = Color.White),
                    )
                }
            }

            // While loading is true, a modal dialog with a spinner covers the screen. NoOpAction
            // ignores dismiss requests, so back presses and outside taps do nothing. The dialog
            // only goes away when the loading flow emits false.
            if (loading) {
                Dialog(onDismissRequest = NoOpAction) {
                    CircularProgressIndicator()
                }
            }
        }
    }

    /**
     * Turns the function-type call into the extension call by passing the given BoxScope as the
     * receiver of renderCommonContent.
     */
    @Composable
    override fun invoke(
        scope: BoxScope,
        vm: JalveVelAuditUseCase,
    ) {
        scope.renderCommonContent(vm)
    }

}
