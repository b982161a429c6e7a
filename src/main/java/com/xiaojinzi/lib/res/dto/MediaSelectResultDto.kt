/*
 * Sealed base for picked media: each instance gets a new uid at construction, alongside its uri
 * and name.
 */
package com.xiaojinzi.lib.res.dto

import android.net.Uri
import android.os.Parcelable

import androidx.annotation.Keep

import com.xiaojinzi.support.ktx.UidGenerator

@Keep
sealed class MediaSelectResultDto(
    val uid: String = UidGenerator.newUid(),
    open val uri: Uri,
    open val name: String,
) : Parcelable
