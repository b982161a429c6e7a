package com.hh.emo.lib.res.user

import androidx.annotation.Keep
import kd.b_2

@Keep
data class IMInfoDto(
    @b_2("im_app_id")
    val imAppStr: String?,
    @b_2("sig")
    val sig: String?,
) {
    init {
        // Fails early when the app id is not numeric
        imAppStr?.toInt()
    }

    /**
     * Parses the string again on every read, and is null when the app id is absent.
     */
    val imAppId: Int?
        get() = imAppStr?.toInt()
}
