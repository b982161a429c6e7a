/*
 * Draws one row of the voice list: a card holding a numbered title above a clickable voice bubble,
 * with a send label pushed to the far end. The bubble shows a Lottie icon that loops only while
 * playing, a spacer whose width grows with duration, and the count of seconds. Both clicks go to
 * action objects built from the voice, and for send also from the delegate.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.hh.emo.R
import com.hh.emo.lib.res.user.SayHelloVoiceDto
import modifiers.clickableItem
import modifiers.voiceBubble
import app.colors.AppColors

// 语音列表项：序号标题、语音气泡（动画与时长）以及发送按钮

class VoiceMessageItem(

  private val index: Int,

  private val backgroundColor: Color,

  private val voice: SayHelloVoiceDto,

  private val playing: Boolean,

  private val durationSeconds: Long,

  private val viewModel: ChatViewModelDelegate,

) {



  @Composable

  operator fun invoke(scope: LazyItemScope){

    // The gap goes only between items, so the first item sits flush at the top.
    if (index > 0) Spacer(Modifier.height(6.dp))

    // 消息气泡

    Row(

      modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 0.dp)

        .background(MaterialTheme.colors.surface, MaterialTheme.shapes.small)

        .padding(horizontal = 10.dp, vertical = 10.dp),

      verticalAlignment = Alignment.Bottom,

    ) {

      Column(

        modifier = Modifier.wrapContentWidth(),

        horizontalAlignment = Alignment.CenterHorizontally,

      ) {

        // The title string gets index + 1, so the first voice is numbered 1.
        Text(

          text = stringResource(R.string.res_str_placeholder16, index + 1),

          textAlign = TextAlign.Center,

          style = MaterialTheme.typography.body1.copy(color = AppColors.voiceTitle),

        )

        Spacer(Modifier.height(4.dp))

        // The click handler wraps the background and inner padding, so the whole coloured bubble
        // is clickable.
        Row(

          modifier = Modifier.wrapContentWidth().voiceBubble()

            .clickable(onClick = VoiceClickAction(voice))

            .background(backgroundColor)

            .padding(horizontal = 9.dp, vertical = 8.dp),

          verticalAlignment = Alignment.Bottom,

        ) {

          val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.emo_res_record4))

          // Iterations at Int.MAX_VALUE keep the animation looping while playing, and when it
          // stops it may finish the current loop instead of cutting off.
          val progress = animateLottieCompositionAsState(

            composition = composition.value,

            isPlaying = playing,

            iterations = Int.MAX_VALUE,

            cancellationBehavior = LottieCancellationBehavior.OnIterationFinish,

          )

          // When not playing, a fixed frame at progress 0.9 is shown instead of the animated
          // value.
          LottieAnimation(

            composition = composition.value,

            progress = if (playing) progress.value else 0.9f,

            modifier = Modifier.size(16.dp),

          )

          // The spacer width is min(seconds, 60) / 60 * 80 + 10 dp, so 0 s gives 10 dp, 30 s gives
          // 50 dp and 90 s caps at 90 dp. The label shows the seconds followed by a double-quote
          // mark.
          val duration = durationSeconds

          // 气泡宽度随时长增长，最多按 60 秒计算

          Spacer(Modifier.width((minOf(duration, 60L) / 60f * 80f + 10f).dp))

          Text(

            text = "$duration\"",

            textAlign = TextAlign.Center,

            style = MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.primary),

          )

        }

      }

      // Weight 1 takes up the leftover row width and pushes the send label to the end.
      Spacer(Modifier.weight(1f))

      Text(

        stringResource(R.string.res_str_send),

        modifier = Modifier.clickableItem(onClick = SendClickAction(viewModel, voice))

          .padding(start = 4.dp)

          .padding(horizontal = 0.dp, vertical = 4.dp),

        textAlign = TextAlign.Center,

        style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.primary),

      )

    }

  }





}
