/*
 * Implements MediaService by routing to menu, media picker, date-time picker and preview pages.
 * Each call builds a Router request with a random request code. The selecting methods pass that
 * request to an await helper and suspend until the page returns its Intent, then read their answer
 * from the extras. The preview methods only forward and return nothing.
 */
package com.xiaojinzi.module.base.service

import android.app.Activity
import android.content.Context
import app.service.MediaService
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.intentAwait
import com.xiaojinzi.component.intentResultCodeMatchAwait
import com.xiaojinzi.lib.res.dto.ImagePreviewDto
import com.xiaojinzi.lib.res.dto.MediaSelectResultDto
import com.xiaojinzi.lib.res.dto.VideoPreviewDto
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.unexpectedValue
import preview.MediaPreviewBase

@ServiceAnno(MediaService::class)
class CommonRouteResultServiceImpl : MediaService {

    /**
     * Returns the index the menu page puts under "data"; the list is copied into an ArrayList so
     * it can go in as a parcelable extra.
     */
    override suspend fun menuSelect(context: Context, list: List<StringItemDto>): Int? {
        val requestCode = Router.with(context)
            .hostAndPath("system/menuSelect")
            .putParcelableArrayList("data", ArrayList(list))
            .requestCodeRandom()
        val result = intentResultCodeMatchAwait(requestCode, Activity.RESULT_OK)
        // Using Int.MIN_VALUE as the default lets a missing extra be told apart from any real
        // index, such as 0.
        val resultData = result.getIntExtra("data", Int.MIN_VALUE)
        if (Int.MIN_VALUE == resultData) {
            // No index was returned by the menu page
            unexpectedValue()
        }
        return resultData
    }

    override suspend fun mediaSelect(
        context: Context,
        maxCount: Int,
        videoMaxDuration: Long?,
        videoMaxSize: Long?,
        selectType: Int,
        videoMediaTypes: List<String>?,
    ): List<MediaSelectResultDto> {
        val requestCode = Router.with(context)
            .hostAndPath("support/imageSelect")
            .putInt("maxCount", maxCount)
            .putLong("videoMaxDuration", videoMaxDuration)
            .putLong("videoMaxSize", videoMaxSize)
            .putInt("selectType", selectType)
            .putStringArrayList("videoMediaTypes", videoMediaTypes?.let { ArrayList(it) })
            .requestCodeRandom()
        val result = intentAwait(requestCode)
        // A result without a "data" list yields an empty list rather than null.
        return result.getParcelableArrayListExtra("data")
            ?: emptyList()
    }

    override suspend fun mediaSelectOne(
        context: Context,
        videoMaxDuration: Long?,
        videoMaxSize: Long?,
        selectType: Int,
        videoMediaTypes: List<String>?,
    ): MediaSelectResultDto? {
        // Reuses mediaSelect with maxCount 1 and takes the first item, giving null when nothing
        // was picked.
        return mediaSelect(
            context,
            1,
            videoMaxDuration,
            videoMaxSize,
            selectType,
            videoMediaTypes,
        ).firstOrNull()
    }

    override suspend fun selectDateTime(
        context: Context,
        dateTime: Long,
        defaultDateTime: Long,
    ): Long? {
        val requestCode = Router.with(context)
            .hostAndPath("system/dateTimePicker")
            .putLong("dateTime", dateTime)
            .requestCodeRandom()
        val result = intentAwait(requestCode)
        // defaultDateTime is never sent to the picker; it is only the fallback when the result has
        // no "dateTime" extra.
        return result.getLongExtra("dateTime", defaultDateTime)
    }

    override fun imageUrlPreview(
        context: Context,
        currentIndex: Int,
        vararg urls: String,
    ) {
        // Wraps each url in an ImagePreviewDto and opens the shared preview page at currentIndex.
        mediaPreview(context, urls.map { ImagePreviewDto(it) }, currentIndex)
    }

    /**
     * Same as imageUrlPreview but builds VideoPreviewDto items; it overrides nothing from
     * MediaService.
     */
    fun videoUrlPreview(
        context: Context,
        currentIndex: Int,
        vararg urls: String,
    ) {
        mediaPreview(context, urls.map { VideoPreviewDto(it) }, currentIndex)
    }

    override fun mediaPreview(
        context: Context,
        mediaList: List<MediaPreviewBase>,
        currentIndex: Int,
    ) {
        // forward() starts the preview page without awaiting any result, though a random request
        // code is still attached.
        Router.with(context)
            .hostAndPath("support/imagePreview")
            .putParcelableArrayList("data", ArrayList(mediaList))
            .putInt("currentIndex", currentIndex)
            .requestCodeRandom()
            .forward()
    }

}
