/*
 * Renders the chat screen's action row of three tappable entries: a recharge image, a looping gift
 * animation and a video image. The class only lays them out. Each click goes to its own action
 * object, built from the keyboard controller, context, coroutine scope and view model held by the
 * constructor. The recharge action gets only the controller and context. The video action also
 * gets the view model. The gift action gets all four.
 */
package app.chat

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.hh.emo.R
import kotlinx.coroutines.CoroutineScope

/**
 * The nullable keyboardController is passed unchanged to each of the three click actions.
 */
class ChatViewContent2(
    private val keyboardController: SoftwareKeyboardController?,
    private val context: Context,
    private val scope: CoroutineScope,
    private val viewModel: ChatViewModel
) {

    /**
     * Callable only where an AnimatedVisibilityScope is the receiver, such as AnimatedVisibility
     * content; the receiver's members are not used in the body.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Spacer(Modifier.height(8.dp))
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 50.dp insets on both ends match, and both side icons are 48.dp wide (32.dp
                // plus 8.dp padding each side), so the two equal weighted spacers leave the gift
                // centred.
                Spacer(Modifier.width(50.dp))
                //充值入口
                Image(
                    painterResource(R.drawable.res_recharge1),
                    contentDescription = null,
                    Modifier
                        .clickableNoEffect(onClick = RechargeClickAction(keyboardController, context))
                        .padding(8.dp)
                        .size(32.dp)
                )
                // Each 1f spacer takes half the leftover width. clickableNoEffect comes before
                // padding, so the gift's tap area is 56.dp (40 plus 2×8) against 48.dp for the
                // icons. The gift draws nothing until its raw resource loads, because the
                // composition value is null before then; IterateForever loops it.
                Spacer(Modifier.weight(1f))
                //礼物
                LottieAnimation(
                    rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.emo_res_gift2)).value,
                    Modifier
                        .clickableNoEffect(
                            onClick = GiftClickAction(scope, keyboardController, viewModel, context)
                        )
                        .padding(8.dp)
                        .size(40.dp),
                    iterations = LottieConstants.IterateForever
                )
                Spacer(Modifier.weight(1f))
                //视频入口
                Image(
                    painterResource(R.drawable.emo_res_video1),
                    contentDescription = null,
                    Modifier
                        .clickableNoEffect(onClick = VideoClickAction(keyboardController, viewModel, context))
                        .padding(8.dp)
                        .size(32.dp)
                )
                Spacer(Modifier.width(50.dp))
            }
        }
    }

}
