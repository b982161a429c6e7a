/*
 * Sealed middle layer that adds width and height to a picked media entry.
 */
package com.xiaojinzi.lib.res.dto

import android.net.Uri

import androidx.annotation.Keep

@Keep
sealed class VideoOrImageSelectResultDto(
    override val uri: Uri,
    override val name: String,
    open val width: Int,
    open val height: Int,
) : MediaSelectResultDto(uri = uri, name = name)
