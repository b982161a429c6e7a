/*
 * Maps between a JSON string and IMInfoDto with Gson: forward parses the string, and reverse
 * serializes the object back to JSON.
 */
package com.hh.emo.user.service

import app.util2.TwoWayConverter
import com.google.gson.Gson
import com.hh.emo.lib.res.user.IMInfoDto

class InfoDtoConverter : TwoWayConverter<IMInfoDto, String> {
    override fun forward(value: String): IMInfoDto {
        return Gson().fromJson(value, IMInfoDto::class.java)
    }

    override fun reverse(value: IMInfoDto): String {
        return Gson().toJson(value)
    }

}
