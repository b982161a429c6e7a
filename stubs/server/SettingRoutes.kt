// Part of the API server stand-in (ApiServer.kt): each user's privacy settings, registered from
// ApiServer's init block.
package server

import java.util.concurrent.ConcurrentHashMap

/** The privacy settings endpoints, with their in-memory state. */
object SettingRoutes {

    /** The switches a user can turn on and off (form field names), and their value for a new user. */
    val defaults = linkedMapOf("is_chat" to 1, "is_video_chat" to 1, "is_invisible" to 0, "is_show_location" to 1)

    /** Each user's settings: the switches above, 1 on and 0 off. */
    val settings = ConcurrentHashMap<String, MutableMap<String, Int>>()

    fun of(userId: String): MutableMap<String, Int> = settings.getOrPut(userId) { ConcurrentHashMap(defaults) }

    /** Registers the routes on [server] (passed in: ApiServer is still being set up). */
    fun register(server: ApiServer) {
        // Anyone signed in may read a user's settings; only the user changes them.
        server.route("GET", "v1/users/([^/]+)/setting") { call, match ->
            server.userOf(call)
            val uuid = match.groupValues[1]
            if (!server.users.containsKey(uuid)) throw ApiServer.Refused(ApiServer.NOT_FOUND, "user-not-found", "用户不存在")
            mapOf<String, Any>("min_video_price" to UaRoutes.minVideoPrice, "max_video_price" to UaRoutes.maxVideoPrice) + of(uuid)
        }
        server.route("PUT", "v1/users/([^/]+)/setting") { call, match ->
            val uuid = match.groupValues[1]
            if (server.userOf(call) != uuid) throw ApiServer.Refused(ApiServer.FORBIDDEN, "not-owner", "无权修改该用户")
            val setting = of(uuid)
            for (name in defaults.keys) {
                val value = call.fields[name] ?: continue
                if (value != "0" && value != "1") throw ApiServer.Refused(ApiServer.BAD_REQUEST, "setting-invalid", "设置值不正确")
                setting[name] = value.toInt()
            }
            null
        }
    }
}
