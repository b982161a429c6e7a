/*
 * Maps UserInfoResDto to and from JSON text with Gson, so it can be stored as a String through
 * spConverterPersistence.
 */
package com.hh.emo.user.service

import com.google.gson.Gson
import com.hh.emo.lib.res.user.UserInfoResDto
import app.util2.TwoWayConverter

class UserInfoJsonConverter(

) : TwoWayConverter<UserInfoResDto, String> {

    /**
     * A new Gson instance is created on each call.
     */
    override fun forward(o: String): UserInfoResDto {
        return Gson().fromJson(o, UserInfoResDto::class.java)
    }

    override fun reverse(m: UserInfoResDto): String {
        return Gson().toJson(m)
    }
}
