/*
 * One feedback entry; reply and replied_at default to null, so an entry without a reply can leave
 * them out.
 */
package com.hh.emo.lib.res.user

import androidx.annotation.Keep

@Keep
data class FeedbackRecordItemRes(
        val id: String,
        val content: String?,
        val reply: String? = null,
        val replied_at: Long? = null,
        val created_at: Long
)
