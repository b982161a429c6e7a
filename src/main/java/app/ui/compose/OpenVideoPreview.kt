/*
 * On invoke, looks up MediaPreviewService through ServiceManager.requiredGet and calls
 * mediaPreview with the context, startIndex and the list held in videosState at that moment.
 */
package app.ui.compose

import android.content.Context
import app.service.MediaPreviewService
import com.hh.emo.lib.res.user.UserVideosDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.lib.res.dto.VideoPreviewDto
import g0.j2_2

class OpenVideoPreview(
    val context: Context,
    val startIndex: Int,
    val videosState: j2_2<List<UserVideosDto>>
) : () -> Unit {
    override fun invoke() {
        ServiceManager.requiredGet(MediaPreviewService::class.java)
            .mediaPreview(
                context,
                videosState.value.map {
                    // One VideoPreviewDto per video, built from storage alone; the mapped list
                    // keeps the source order and length, so startIndex points at the same entry in
                    // both.
                    VideoPreviewDto(
                        it.storage
                    )
                },
                startIndex
            )
    }
}
