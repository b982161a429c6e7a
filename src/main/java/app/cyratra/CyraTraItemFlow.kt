/*
 * Filters a flow of custom IM messages down to the parsed item messages they carry. Collecting the
 * wrapper collects the source once, routing every value through a fresh mapping collector that
 * parses its content and forwards matches.
 */
package app.cyratra

import chatmessage.toChatCustomMessageDto
import com.hh.emo.lib.res.chat.EmoCyraTraItemMessageDto
import com.xiaojinzi.module.base.service.IMCustomMessageDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CyraTraItemFlow(
    private val source: Flow<IMCustomMessageDto>
) : Flow<EmoCyraTraItemMessageDto> {

    override suspend fun collect(collector: FlowCollector<EmoCyraTraItemMessageDto>) {
        source.collect(MappingCollector(collector))
    }

    // Forwards only the messages whose content parses to a rob-order item.
    private class MappingCollector(
        private val collector: FlowCollector<EmoCyraTraItemMessageDto>
    ) : FlowCollector<IMCustomMessageDto> {
        override suspend fun emit(value: IMCustomMessageDto) {
            // Unparseable content yields null and is skipped without ending the collection.
            val message = value.content.toChatCustomMessageDto() ?: return
            if (message is EmoCyraTraItemMessageDto) {
                collector.emit(message)
            }
        }
    }

}
