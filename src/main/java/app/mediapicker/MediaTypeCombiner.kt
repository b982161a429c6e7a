/*
 * Derives a single media type from the selected image and video lists.
 */
package app.mediapicker

import com.xiaojinzi.lib.res.dto.VideoOrImageSelectResultDto

/**
 * Images take precedence over videos.
 */
val mediaTypeCombiner: suspend (List<VideoOrImageSelectResultDto>, List<VideoOrImageSelectResultDto>) -> MediaType =
    { images, videos ->
        when {
            images.isNotEmpty() -> MediaType.IMAGE
            // Reached only when there are no images; with both lists empty the result is NONE.
            videos.isNotEmpty() -> MediaType.VIDEO
            else -> MediaType.NONE
        }
    }
