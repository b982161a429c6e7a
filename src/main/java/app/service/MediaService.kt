package app.service

import android.content.Context
import preview.MediaPreviewBase
import com.xiaojinzi.lib.res.dto.MediaSelectResultDto
import com.xiaojinzi.support.bean.StringItemDto

/**
 * Default video duration limits differ: 1 for a single pick and 3 for several. The count default
 * of Integer.MAX_VALUE leaves the number of items effectively uncapped.
 */
public interface MediaService {

    /**
     * Selects a single media item (image or video) from the device.
     *
     * @param context The context from which the media selection will be initiated.
     *
     */
     suspend fun mediaSelectOne(context: Context, maxSizeInMB: Long? = null,
                                maxVideoDurationInMillis: Long? = null, maxVideoDurationInSeconds: Int = 1,
                                excludeMimeTypes: List<String>? = null,): MediaSelectResultDto?

    /**
     * Selects multiple media items (images and/or videos) from the device.
     *
     * @param context The context from which the media selection will be initiated.
     * @param count The maximum number of media items that can be selected.
     */
    suspend fun mediaSelect(context: Context, count: Int = Integer.MAX_VALUE,
                            maxSizeInMB: Long? = null, maxVideoDurationInMillis: Long? = null, maxVideoDurationInSeconds: Int = 3,
                            excludeMimeTypes: List<String>? = null,): List<MediaSelectResultDto>

    /**
     * 展示媒体预览
     *
     * @param context 上下文
     * @param mediaList 媒体列表
     * @param index 要预览的媒体索引
     */
    fun mediaPreview(context: Context, mediaList: List<MediaPreviewBase>, index: Int = 0)

    /**
     * Shows a preview of the selected images.
     *
     * @param context The context from which the preview activity will be started.
     * @param urls A vararg of URLs pointing to the images to be previewed.
     */
    fun imageUrlPreview(context: Context, index: Int, vararg urls: String)

    /**
     * Returns a Long of the same kind as minTime and maxTime.
     */
    suspend fun selectDateTime(context: Context, minTime: Long, maxTime: Long): Long?

    /**
     * Returns an Int for the chosen entry. Check it against the list's range before indexing.
     */
    suspend fun menuSelect(context: Context, list: List<StringItemDto>): Int?
}
