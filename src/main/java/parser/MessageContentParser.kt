package parser

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.hh.emo.lib.res.chat.EmoChatCustomMessageDto
import com.hh.emo.lib.res.chat.EmoGiftMessageDto
import com.hh.emo.lib.res.chat.EmoVideoCallAckMessageDto
import com.hh.emo.lib.res.chat.EmoVideoCallAckResponseMessageDto
import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto

/**
 * Reads the app's custom IM messages, {"emo_usage": n, "emo_data": {...}}, as their typed form.
 */
object MessageContentParser {

    /** The typed message, or null for text that is not one of the app's custom messages. */
    fun parse(content: String?): EmoChatCustomMessageDto? = try {
        val root = JsonParser.parseString(content ?: return null).asJsonObject
        val data: JsonElement = root.get("emo_data").let {
            // emo_data may come as a JSON string holding the object
            if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it
        }
        val type = when (root.get("emo_usage").asInt) {
            2 -> EmoVideoCallMessageDto::class.java
            3 -> EmoVideoCallAckMessageDto::class.java
            4 -> EmoVideoCallAckResponseMessageDto::class.java
            5 -> EmoGiftMessageDto::class.java
            6 -> com.hh.emo.lib.res.chat.EmoCyraTraItemMessageDto::class.java
            else -> null
        }
        type?.let { Gson().fromJson(data, it) }
    } catch (e: Exception) {
        null
    }

}
