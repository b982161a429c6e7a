/*
 * Builds lazy list content that renders each voice in voicesState through VoiceRecordItem,
 * together with the shared sending state, shape, view model and context.
 */
package app.audition

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.hh.emo.lib.res.user.SayHelloVoiceDto

class VoiceListContent(
    val voicesState: State<List<SayHelloVoiceDto>?>,
    val sendingState: State<Any?>,
    val styleConfig: androidx.compose.ui.graphics.Shape,
    val viewModel: SayHelloViewModel,
    val context: Context
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // A null voice list adds no items.
        val voices = voicesState.value
        // One lazy item per voice
        voices?.forEachIndexed { index, dto ->
            scope.item {
                // VoiceRecordItem returns a lambda that is applied to the item scope, and the
                // index passes each row's position.
                VoiceRecordItem(dto, sendingState, styleConfig, index, viewModel, context)(this)
            }
        }
    }
}
