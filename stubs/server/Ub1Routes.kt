// Part of the API server stand-in (ApiServer.kt): the moments (states) users post, registered from
// ApiServer's init block.
package server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The moments endpoints, with their in-memory state. */
object Ub1Routes {

    private val gson = Gson()

    /**
     * Each user's moments, oldest first, as the server lists them: {id, state ("wait_audit",
     * "succeed" or "refused"), content, created_at, media: [{storage, type, argument (JSON text)}]}.
     */
    val moments = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** Registers the routes on [server] (passed in: ApiServer is still being set up). */
    fun register(server: ApiServer) {
        // The owner sees all their moments; others see only those that passed audit. Newest first.
        server.route("GET", "v1/users/([^/]+)/moments") { call, match ->
            val viewer = server.userOf(call)
            val uuid = match.groupValues[1]
            val user = server.users[uuid] ?: throw ApiServer.Refused(ApiServer.NOT_FOUND, "user-not-found", "用户不存在")
            val list = moments[uuid].orEmpty().reversed().filter { viewer == uuid || it["state"] == "succeed" }
            server.page(call, list.map { it + ("user" to user) })
        }
        // Only a streamer posts, on their own page; text or media (images or videos) is needed.
        server.route("POST", "v1/users/([^/]+)/moments") { call, match ->
            val uuid = match.groupValues[1]
            if (server.userOf(call) != uuid) throw ApiServer.Refused(ApiServer.FORBIDDEN, "not-owner", "无权为该用户发布动态")
            if (server.users[uuid]?.get("role")?.asString != "streamer") {
                throw ApiServer.Refused(ApiServer.FORBIDDEN, "not-streamer", "您不是主播，无法发布动态")
            }
            val content = call.fields["content"].orEmpty().trim()
            val media = mediaOf(call.fields["media"])
            if (content.isEmpty() && media.isEmpty()) throw ApiServer.Refused(ApiServer.BAD_REQUEST, "moment-empty", "动态内容不能为空")
            if (media.size > 9) throw ApiServer.Refused(ApiServer.BAD_REQUEST, "media-too-many", "最多发布9个图片或视频")
            moments.getOrPut(uuid) { CopyOnWriteArrayList() }.add(
                mapOf(
                    "id" to UUID.randomUUID().toString(), "state" to "wait_audit", "content" to content,
                    "created_at" to System.currentTimeMillis() / 1000, "media" to media,
                ),
            )
            null
        }
        server.route("DELETE", "v1/users/([^/]+)/moments/([^/]+)") { call, match ->
            val uuid = match.groupValues[1]
            if (server.userOf(call) != uuid) throw ApiServer.Refused(ApiServer.FORBIDDEN, "not-owner", "无权删除该动态")
            val removed = moments[uuid]?.removeIf { it["id"] == match.groupValues[2] } ?: false
            if (!removed) throw ApiServer.Refused(ApiServer.NOT_FOUND, "moment-not-found", "动态不存在")
            null
        }
    }

    /** The media field (a JSON list of {storage, type, argument}); refused when it is not one. */
    private fun mediaOf(field: String?): List<Map<String, Any?>> {
        if (field.isNullOrBlank()) return emptyList()
        val array: JsonArray = try {
            JsonParser.parseString(field).asJsonArray
        } catch (e: Exception) {
            throw ApiServer.Refused(ApiServer.BAD_REQUEST, "media-invalid", "媒体参数不正确")
        }
        return array.map { element ->
            val item = element.asJsonObject
            val storage = item.get("storage")?.asString.orEmpty()
            val type = item.get("type")?.asString
            if (storage.isEmpty() || (type != "image" && type != "video")) {
                throw ApiServer.Refused(ApiServer.BAD_REQUEST, "media-invalid", "媒体参数不正确")
            }
            mapOf("storage" to storage, "type" to type, "argument" to item.get("argument")?.let { gson.toJson(it) })
        }
    }
}
