/*
 * Describes one image or video found for the image selector; duration is null where none applies.
 */
package com.xiaojinzi.module.support.module.image_select.domain

import android.net.Uri
import androidx.annotation.Keep
import imageselect.UidGenerator

/**
 * When no uid is given, it is the shared counter's next value as text, so each new item gets a
 * fresh one; copy() keeps the old uid.
 */
@Keep
data class ImageOrVideoItemDto(
    val uid: String = UidGenerator.counter.incrementAndGet().toString(),
    val uri: Uri, val time: Long,
    val displayName: String,
    val width: Int, val height: Int,
    val fileSize: Long,
    val duration: Long?,
    val isVideo: Boolean
)
