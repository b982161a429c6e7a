/*
 * Handles a tap on one video. While selected is true it calls reverseSelected with the item's id.
 * Otherwise it asks MediaService to preview the storage of every item, starting at position.
 */
package app.video

import android.content.Context
import app.service.MediaService
import com.hh.emo.user.module.video_list.domain.VideoItemCombineDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.lib.res.dto.VideoPreviewDto
import g0.j2_2

class PreviewAction(
    val presenter: VideoListViewModel,
    val item: VideoItemCombineDto,
    val context: Context,
    val position: Int,
    val selected: j2_2<Boolean>,
    val items: j2_2<List<VideoItemCombineDto>>
) : () -> Unit {
    override fun invoke() {
        if (selected.value) {
            presenter.reverseSelected(item.core.id)
        } else {
            ServiceManager.requiredGet(
                MediaService::class.java
            ).mediaPreview(
                context,
                items.value.map { VideoPreviewDto(it.core.storage) },
                position,
            )
        }
    }
}
