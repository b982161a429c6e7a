/*
 * Decides whether the media form may be submitted.
 */
package app.mediapicker

import com.xiaojinzi.lib.res.dto.VideoOrImageSelectResultDto

/**
 * True once any image, any video, or a description that is neither null nor empty is present.
 */
val canSubmitPredicate: suspend (List<VideoOrImageSelectResultDto>, List<VideoOrImageSelectResultDto>, String?) -> Boolean =
    { images, videos, description ->
        images.isNotEmpty() ||
                videos.isNotEmpty() ||
                !description.isNullOrEmpty()
    }
