// Part of the API server stand-in (ApiServer.kt): each user's fast messages (greetings, text or
// voice, which wait for audit), whether the caller may greet a user. Registered from ApiServer's
// init block. The bulk greetings are Uc1Routes' (new users) and HbRoutes' (streamers).
package server

import com.google.gson.JsonParser
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** The fast-message endpoints, with their in-memory state. */
object SayHelloRoutes {

    /** How many fast messages of one type (text or voice) a user keeps. */
    const val LIMIT = 5

    /** Each user's fast messages, oldest first: {id, type, state, content, argument}. */
    val messages = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    private val nextId = AtomicInteger(1)

    /** Audits the fast message [id]: it passes ("succeed") or is refused ("refused"). */
    fun audit(id: String, passed: Boolean) {
        messages.values.forEach { list ->
            val index = list.indexOfFirst { it["id"] == id }
            if (index >= 0) list[index] = list[index] + ("state" to if (passed) "succeed" else "refused")
        }
    }

    /** The voice's argument ({"time": seconds}) as sent; text sends none. */
    private fun argumentOf(call: ApiServer.Call): Any? =
        call.fields["argument"]?.takeIf { it.isNotBlank() }?.let {
            JsonParser.parseString(it).asJsonObject.get("time")?.asInt?.let { time -> mapOf("time" to time) }
        }

    private fun ownMessage(server: ApiServer, call: ApiServer.Call, id: String): Pair<MutableList<Map<String, Any?>>, Int> {
        val list = messages.getOrPut(server.userOf(call)) { CopyOnWriteArrayList() }
        val index = list.indexOfFirst { it["id"] == id }
        if (index < 0) throw ApiServer.Refused(ApiServer.NOT_FOUND, "fast-message-not-found", "招呼语不存在")
        return list to index
    }

    /** Registers the routes on [server] (passed in: ApiServer is still being set up). */
    fun register(server: ApiServer) {
        // The caller's fast messages of one type, in one audit state or "all".
        server.route("GET", "v1/user/fast-messages") { call, _ ->
            val me = server.userOf(call)
            val state = call.fields["state"] ?: "all"
            val type = with(server) { call.field("type") }
            messages[me].orEmpty().filter { it["type"] == type && (state == "all" || it["state"] == state) }
        }
        // A new fast message waits for audit; at most LIMIT of each type.
        server.route("POST", "v1/user/fast-messages") { call, _ ->
            val me = server.userOf(call)
            val type = with(server) { call.field("type") }
            val content = with(server) { call.field("content") }.trim()
            if (type != "text" && type != "voice") throw ApiServer.Refused(ApiServer.BAD_REQUEST, "type-invalid", "类型错误")
            if (content.isEmpty()) throw ApiServer.Refused(ApiServer.BAD_REQUEST, "content-empty", "内容不能为空")
            val list = messages.getOrPut(me) { CopyOnWriteArrayList() }
            if (list.count { it["type"] == type } >= LIMIT) {
                throw ApiServer.Refused(ApiServer.BAD_REQUEST, "fast-message-limit", "最多只能添加${LIMIT}条")
            }
            val id = nextId.getAndIncrement().toString()
            list.add(mapOf("id" to id, "type" to type, "state" to "wait_audit", "content" to content, "argument" to argumentOf(call)))
            null
        }
        // A changed fast message waits for audit again.
        server.route("PUT", "v1/user/fast-messages/([^/]+)") { call, match ->
            val (list, index) = ownMessage(server, call, match.groupValues[1])
            val content = with(server) { call.field("content") }.trim()
            if (content.isEmpty()) throw ApiServer.Refused(ApiServer.BAD_REQUEST, "content-empty", "内容不能为空")
            list[index] = list[index] + mapOf("content" to content, "state" to "wait_audit", "argument" to argumentOf(call))
            null
        }
        server.route("DELETE", "v1/user/fast-messages/([^/]+)") { call, match ->
            val (list, index) = ownMessage(server, call, match.groupValues[1])
            list.removeAt(index)
            null
        }
        // Whether the caller may greet the user: not themselves, nor one who blacklisted them.
        server.route("GET", "v1/users/([^/]+)/permissions/say-hello") { call, match ->
            val me = server.userOf(call)
            val target = match.groupValues[1]
            if (!server.users.containsKey(target)) throw ApiServer.Refused(ApiServer.NOT_FOUND, "user-not-found", "用户不存在")
            val blocked = server.blacklists[target].orEmpty().any { it.second == me }
            mapOf("say_hello" to (target != me && !blocked))
        }
    }
}
