/*
 * Builds a lazy list's items: one item per message read from the state, in list order, followed by
 * one keyed warning item at the end.
 */
package videocall.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.State
import com.hh.emo.lib.res.chat.VideoCallMessageDto

internal class VideoCallMessageListContent(
	private val messages: State<List<VideoCallMessageDto>>
) : Function1<LazyListScope, Unit> {

	override fun invoke(scope: LazyListScope) {
		// A single shape instance is shared by every message item and the warning item.
		val itemPadding = RoundedCornerShape(15)
		messages.value.forEach { message ->
			scope.item(content = VideoCallMessageItemContent(itemPadding, message))
		}
		// The fixed key keeps the warning item identifiable as the unkeyed message items before it
		// change.
		scope.item(key = "warningText", content = VideoCallWarningItemContent(itemPadding))
	}
}
