/*
 * Click action that looks up MediaService and previews all the given videos, starting at index.
 * Each UserVideosDto maps to a VideoPreviewDto whose url is its storage value, in the same order,
 * so index points at the same item.
 */
package app.commonbase2

import android.content.Context
import app.service.MediaService
import com.hh.emo.lib.res.user.UserVideosDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.lib.res.dto.VideoPreviewDto

class VideoPreviewAction(
    private val context: Context,
    private val videos: List<UserVideosDto>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        val mediaService = ServiceManager.requiredGet(MediaService::class.java)
        mediaService.mediaPreview(
            context,
            videos.map { item ->
                VideoPreviewDto(url = item.storage)
            },
            index
        )
    }
}
