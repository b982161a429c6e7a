/*
 * Feeds the voice list into a lazy list, one item per voice, and marks the one whose URL matches
 * the playing URL. Both State values are read inside invoke, so the list follows their changes,
 * and a null list adds no items.
 */
package app.chat

import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import com.hh.emo.lib.res.user.SayHelloVoiceDto

class VoiceListContent(private val voices: State<List<SayHelloVoiceDto>?>,

                       private val playingUrl: State<Any?>,
                       private val backgroundColor: Color,
                       private val viewModel: ChatViewModelDelegate,
                       ) : (LazyListScope) -> Unit{
  override fun invoke(scope: LazyListScope){
    voices.value?.forEachIndexed { index, voice ->
      val playing = playingUrl.value == voice.url
      // Duration is taken as milliseconds and truncated to whole seconds: null becomes 1 s, and
      // 4500 becomes 4.
      val durationSeconds = (voice.duration ?: 1000L) / 1000


      // Items get no key, so each one is identified by its position.
      scope.item() {
        VoiceMessageItem(
           index = index,
          backgroundColor =   backgroundColor,
          voice = voice,
          playing = playing,
          durationSeconds = durationSeconds,
          viewModel = viewModel
        )(this)
      }

    }

  }
}
