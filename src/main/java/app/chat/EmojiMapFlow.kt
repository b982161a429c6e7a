/*
 * Maps every list the upstream flow emits to a name-keyed map of inline contents and emits it
 * downstream, one map per list, so message text can place each emoji by its name.
 */
package app.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp
import com.hh.emo.chat.module.chat.domain.EmojiDTO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The emojis as the text messages draw them: each emoji's image inline, under its bracketed name. */
class EmojiMapFlow(private val upstream: Flow<List<EmojiDTO>>) : Flow<Map<String, InlineTextContent>> {
    override suspend fun collect(collector: FlowCollector<Map<String, InlineTextContent>>) {
        // Each collect runs the upstream anew. Because the map is built with associate, an emoji
        // whose name repeats keeps only the last one's image.
        upstream.collect { emojis ->
            collector.emit(
                emojis.associate { emoji ->
                    emoji.name to InlineTextContent(Placeholder(20.sp, 20.sp, PlaceholderVerticalAlign.Center)) {
                        // The image fills the 20 by 20 sp placeholder, which is centred on the
                        // text line.
                        Image(painter = painterResource(emoji.imageRsd), contentDescription = emoji.name, modifier = Modifier.fillMaxSize())
                    }
                },
            )
        }
    }
}
