package app.mediapicker

import com.xiaojinzi.lib.res.dto.VideoOrImageSelectResultDto

/**
 * At most nine images and nine videos can be selected.
 */
val canAddMediaPredicate: suspend (List<VideoOrImageSelectResultDto>, List<VideoOrImageSelectResultDto>) -> Boolean =
    { images, videos ->
        images.size < 9 && videos.size < 9
    }
