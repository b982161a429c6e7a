// Part of the API server stand-in (ApiServer.kt): user profiles as another user sees them, follows
// (follow lists and fans), a user's albums and videos, the new and recharged users a streamer is
// shown and the streamers' one-click greetings to new users. Registered from ApiServer's init block.
package server

import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The profile, follow and greeting endpoints, with their in-memory state. */
object Uc1Routes {

    /** Every follow: (follower's uuid, followed user's uuid), oldest first. */
    val follows = CopyOnWriteArrayList<Pair<String, String>>()

    /** Each user's album photos and videos, in order: {id, storage}. */
    val albums = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    val videos = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** The permission codes each streamer holds (e.g. one_click_say_hello, view_user_balance). */
    val permissions = ConcurrentHashMap<String, MutableSet<String>>()

    /** A greeting sent: which streamer greeted which user with which fast message. */
    data class Greeting(val from: String, val to: String, val messageId: String)

    /** Every greeting sent, in order. */
    val greetings = CopyOnWriteArrayList<Greeting>()

    /** How many of the newest users a streamer is shown. */
    const val NEW_USERS = 20

    private fun follows(follower: String, target: String) = follows.any { it.first == follower && it.second == target }

    /** The user [uuid] as [viewer] sees it: whether the viewer follows, and the follow counts. */
    fun view(server: ApiServer, viewer: String, uuid: String): JsonObject {
        val user = server.users[uuid]?.let(server::withOnlineState) ?: throw ApiServer.Refused(ApiServer.NOT_FOUND, "user-not-found", "用户不存在")
        user.addProperty("is_subscribed", follows(viewer, uuid))
        user.addProperty("subscriber", follows.count { it.first == uuid })
        user.addProperty("fans", follows.count { it.second == uuid })
        return user
    }

    /** Adds a photo to the album of [uuid]; returns its id. */
    fun addAlbum(uuid: String, storage: String): String =
        (albums.getOrPut(uuid) { CopyOnWriteArrayList() }.size + 1).toString().also {
            albums.getValue(uuid).add(mapOf("id" to it, "storage" to storage))
        }

    /** Registers the routes on [server] (passed in: ApiServer is still being set up). */
    fun register(server: ApiServer) {
        // another signed-in user fetching a user's page is a visit (see UserRoutes' visitors)
        server.route("GET", "v1/users/([^/]+)") { call, match ->
            val viewer = server.userOf(call)
            view(server, viewer, match.groupValues[1]).also { if (viewer != match.groupValues[1]) UserRoutes.addVisit(match.groupValues[1], viewer) }
        }
        server.route("GET", "v1/users/([^/]+)/albums") { call, match ->
            server.userOf(call)
            albums[match.groupValues[1]].orEmpty()
        }
        server.route("GET", "v1/users/([^/]+)/videos") { call, match ->
            server.userOf(call)
            videos[match.groupValues[1]].orEmpty()
        }
        server.route("POST", "v1/users/([^/]+)/actions/follow") { call, match ->
            val me = server.userOf(call)
            val target = match.groupValues[1]
            if (!server.users.containsKey(target)) throw ApiServer.Refused(ApiServer.NOT_FOUND, "user-not-found", "用户不存在")
            if (target == me) throw ApiServer.Refused(ApiServer.BAD_REQUEST, "follow-self", "不能关注自己")
            if (!follows(me, target)) follows.add(me to target)
            null
        }
        server.route("POST", "v1/users/([^/]+)/actions/unfollow") { call, match ->
            val me = server.userOf(call)
            if (!follows.remove(me to match.groupValues[1])) throw ApiServer.Refused(ApiServer.BAD_REQUEST, "not-followed", "未关注该用户")
            null
        }
        // reverse: the listed user follows the caller back; user.is_subscribed: the caller follows them
        server.route("GET", "v1/user/followings") { call, _ ->
            val me = server.userOf(call)
            server.page(call, follows.filter { it.first == me }.reversed().map {
                mapOf("reverse" to follows(it.second, me), "user" to view(server, me, it.second))
            })
        }
        server.route("GET", "v1/user/followers") { call, _ ->
            val me = server.userOf(call)
            server.page(call, follows.filter { it.second == me }.reversed().map {
                mapOf("reverse" to follows(me, it.first), "user" to view(server, me, it.first))
            })
        }
        server.route("GET", "v1/streamers/([^/]+)/permissions") { call, match ->
            server.userOf(call)
            permissions[match.groupValues[1]].orEmpty().map { mapOf("name" to it, "logo" to null, "code" to it, "description" to null) }
        }
        // The newest ordinary users, newest first; and the users who paid a deposit, latest payer first.
        server.route("GET", "v1/states/latest/users") { call, _ ->
            val me = server.userOf(call)
            server.users.values.filter { it.get("role").asString == "user" && it.get("uuid").asString != me }
                .sortedByDescending { server.addedOrder(it.get("uuid").asString) }
                .take(NEW_USERS)
                .map { view(server, me, it.get("uuid").asString) }
        }
        server.route("GET", "v1/states/deposit/users") { call, _ ->
            val me = server.userOf(call)
            UserRoutes.depositOrders.filter { it.paid }.reversed().map { it.user }.distinct()
                .filter { it != me && server.users.containsKey(it) }
                .map { view(server, me, it) }
        }
        // A streamer holding one_click_say_hello greets the newest users with one fast message.
        server.route("POST", "v1/user/say-hellos") { call, _ ->
            val me = server.userOf(call)
            val messageId = with(server) { call.field("message_id") }
            if ("one_click_say_hello" !in permissions[me].orEmpty()) {
                throw ApiServer.Refused(ApiServer.FORBIDDEN, "no-permission", "暂无一键打招呼权限")
            }
            server.users.values.filter { it.get("role").asString == "user" && it.get("uuid").asString != me }
                .sortedByDescending { server.addedOrder(it.get("uuid").asString) }
                .take(NEW_USERS)
                .forEach { greetings.add(Greeting(me, it.get("uuid").asString, messageId)) }
            null
        }
    }
}
