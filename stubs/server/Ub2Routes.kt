// Part of the API server stand-in (ApiServer.kt): each user's album, videos and cover photo,
// registered from ApiServer's init block.
package server

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The album, video and cover endpoints, with their in-memory state. */
object Ub2Routes {

    /** One uploaded photo or video of a user: its id and its storage URL. */
    data class Media(val id: String, val storage: String)

    /** Each user's album photos and videos, oldest first. */
    val albums = ConcurrentHashMap<String, MutableList<Media>>()
    val videos = ConcurrentHashMap<String, MutableList<Media>>()

    /** Each user's cover photo: {image, state ("wait_check", "succeed", "refused"), created_at}. */
    val covers = ConcurrentHashMap<String, Map<String, Any?>>()

    private val gson = Gson()

    /** Registers the routes on [server] (passed in: ApiServer is still being set up). */
    fun register(server: ApiServer) {
        media(server, "albums", albums)
        media(server, "videos", videos)
        server.route("GET", "v1/user/photo") { call, _ -> covers[server.userOf(call)] }
        server.route("POST", "v1/user/photo") { call, _ ->
            val userId = server.userOf(call)
            // Only a streamer has a cover on the home list; a new one waits for review.
            if (server.users[userId]?.get("role")?.asString != "streamer") {
                throw ApiServer.Refused(ApiServer.FORBIDDEN, "not-streamer", "只有主播可以上传封面")
            }
            val image = with(server) { call.field("image") }.trim()
            if (image.isEmpty()) throw ApiServer.Refused(ApiServer.BAD_REQUEST, "image-empty", "封面不能为空")
            covers[userId] = mapOf("image" to image, "state" to "wait_check", "created_at" to System.currentTimeMillis() / 1000)
            null
        }
    }

    /** GET lists a user's [name] to anyone signed in; POST adds and DELETE removes, by the owner only. */
    private fun media(server: ApiServer, name: String, store: ConcurrentHashMap<String, MutableList<Media>>) {
        server.route("GET", "v1/users/([^/]+)/$name") { call, match ->
            server.userOf(call)
            val uuid = match.groupValues[1]
            if (!server.users.containsKey(uuid)) throw ApiServer.Refused(ApiServer.NOT_FOUND, "user-not-found", "用户不存在")
            store[uuid].orEmpty().toList()
        }
        server.route("POST", "v1/users/([^/]+)/$name") { call, match ->
            val uuid = ownerOf(server, call, match)
            // The storage field is a JSON array of the uploaded URLs.
            val urls = try {
                gson.fromJson(with(server) { call.field("storage") }, Array<String>::class.java)?.toList()
            } catch (e: JsonSyntaxException) {
                null
            }
            if (urls.isNullOrEmpty() || urls.any { it.isBlank() }) {
                throw ApiServer.Refused(ApiServer.BAD_REQUEST, "storage-invalid", "上传内容不能为空")
            }
            store.getOrPut(uuid) { CopyOnWriteArrayList() }.addAll(urls.map { Media(UUID.randomUUID().toString(), it) })
            null
        }
        server.route("DELETE", "v1/users/([^/]+)/$name/([^/]+)") { call, match ->
            val uuid = ownerOf(server, call, match)
            // The ids come comma-joined; every one of them must be the user's.
            val ids = match.groupValues[2].split(',').filter { it.isNotEmpty() }.toSet()
            val list = store[uuid].orEmpty()
            if (ids.isEmpty() || !ids.all { id -> list.any { it.id == id } }) {
                throw ApiServer.Refused(ApiServer.NOT_FOUND, "media-not-found", "内容不存在")
            }
            store[uuid]?.removeIf { it.id in ids }
            null
        }
    }

    private fun ownerOf(server: ApiServer, call: ApiServer.Call, match: MatchResult): String {
        val uuid = match.groupValues[1]
        if (server.userOf(call) != uuid) throw ApiServer.Refused(ApiServer.FORBIDDEN, "not-owner", "无权修改该用户")
        return uuid
    }
}
