/*
 * Click action that looks up MediaService and opens a preview of all the given images, starting at
 * index. Each UserImagesDto becomes an ImagePreviewDto whose url is its storage value, in the same
 * order, so index points at the same item.
 */
package app.commonbase2

import android.content.Context
import app.service.MediaService
import com.hh.emo.lib.res.user.UserImagesDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.lib.res.dto.ImagePreviewDto

class ImagePreviewAction(
    private val context: Context,
    private val images: List<UserImagesDto>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        val mediaService = ServiceManager.requiredGet(MediaService::class.java)
        mediaService.mediaPreview(
            context,
            images.map { imageDto ->
                ImagePreviewDto(
                    url = imageDto.storage,
                )
            },
            index
        )
    }
}
