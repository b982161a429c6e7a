// Part of the API server stand-in (ApiServer.kt): the app settings, notices, invitation income and
// the chat-up dialog's routes, registered from ApiServer's init block.
package server

import server.ApiServer.Refused
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The notice, invitation-income and chat-up endpoints, with their in-memory state. */
object HbRoutes {

    /** The system notices, oldest first: {id, title, content, created_at}. */
    val systemNotices = CopyOnWriteArrayList<Map<String, Any?>>()

    /** One notice sent to one user; [read] once the user has read all their notices. */
    class Notice(val id: String, val title: String, val content: String, val createdAt: Long, @Volatile var read: Boolean = false)

    /** Each user's notices, oldest first. */
    val userNotices = ConcurrentHashMap<String, CopyOnWriteArrayList<Notice>>()

    /** One income an invited user brought the inviter: {id, user (uuid), reward, arrived, created_at}. */
    data class ShareOrder(val id: String, val invited: String, val reward: Float, val arrived: Float, val createdAt: Long)

    /** Each inviter's income records, oldest first. */
    val shareOrders = ConcurrentHashMap<String, CopyOnWriteArrayList<ShareOrder>>()

    /** The streamers each user greeted, in order. */
    val greetings = ConcurrentHashMap<String, CopyOnWriteArrayList<String>>()

    /** The free video-chat cards each user holds, and the users who had their free card. */
    val videoCards = ConcurrentHashMap<String, Int>()
    val freeCardTaken: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The app's settings: the invite page's share link and rules, the sensitive-word list. */
    @Volatile var shareUrl: String? = "https://emo.example/invite"
    @Volatile var shareRule: String? = "每邀请一位好友注册，好友充值时您可获得奖励。"
    @Volatile var badWordUrl: String? = null

    private fun now() = System.currentTimeMillis() / 1000

    /** Adds a system notice; returns its id. */
    fun addSystemNotice(title: String, content: String): String =
        UUID.randomUUID().toString().also { systemNotices.add(mapOf("id" to it, "title" to title, "content" to content, "created_at" to now())) }

    /** Sends [userId] a notice, unread; returns its id. */
    fun addUserNotice(userId: String, title: String, content: String): String =
        UUID.randomUUID().toString().also { userNotices.getOrPut(userId) { CopyOnWriteArrayList() }.add(Notice(it, title, content, now())) }

    /**
     * Records that [invited], whom [inviter] invited, brought the inviter [reward] (of which
     * [arrived] is paid out): an income record, and the invited user's income in the invitations.
     */
    fun addShareOrder(inviter: String, invited: String, reward: Float, arrived: Float = reward) {
        if (!ApiServer.users.containsKey(invited)) throw IllegalArgumentException("no user $invited")
        val invitations = ApiServer.invitations.getOrPut(inviter) { CopyOnWriteArrayList() }
        val index = invitations.indexOfFirst { it.first == invited }
        if (index < 0) invitations.add(invited to reward) else invitations[index] = invited to invitations[index].second + reward
        shareOrders.getOrPut(inviter) { CopyOnWriteArrayList() }.add(ShareOrder(UUID.randomUUID().toString(), invited, reward, arrived, now()))
    }

    /** Registers the routes on [server] (passed in: ApiServer is still being set up). */
    fun register(server: ApiServer) {
        server.route("GET", "v1/setting") { _, _ ->
            mapOf("share_url" to shareUrl, "share_rule" to shareRule, "bad_word_url" to badWordUrl)
        }
        server.route("GET", "v1/system-notices") { call, _ ->
            server.userOf(call)
            server.page(call, systemNotices.reversed())
        }
        server.route("GET", "v1/user/notices") { call, _ ->
            server.page(call, userNotices[server.userOf(call)].orEmpty().reversed().map {
                mapOf("id" to it.id, "title" to it.title, "content" to it.content, "is_read" to if (it.read) 1 else 0, "created_at" to it.createdAt)
            })
        }
        server.route("GET", "v1/user/notices/all/stats/unread") { call, _ ->
            mapOf("unread" to userNotices[server.userOf(call)].orEmpty().count { !it.read })
        }
        server.route("POST", "v1/user/notices/all/actions/read") { call, _ ->
            userNotices[server.userOf(call)].orEmpty().forEach { it.read = true }
            null
        }
        server.route("GET", "v1/user/share-stat") { call, _ ->
            val userId = server.userOf(call)
            mapOf(
                "count" to ApiServer.invitations[userId].orEmpty().size,
                "profit" to shareOrders[userId].orEmpty().sumOf { it.reward.toDouble() }.toFloat(),
            )
        }
        server.route("GET", "v1/user/share-orders") { call, _ ->
            server.page(call, shareOrders[server.userOf(call)].orEmpty().reversed().map {
                mapOf("id" to it.id, "user" to ApiServer.users[it.invited], "reward" to it.reward, "arrived" to it.arrived, "created_at" to it.createdAt)
            })
        }
        server.route("GET", "v1/states/matching/streamers") { call, _ ->
            val userId = server.userOf(call)
            val take = call.fields["take"]?.toIntOrNull() ?: throw Refused(ApiServer.BAD_REQUEST, "param-missing", "缺少参数 take")
            // Streamers the user has not greeted yet first.
            val greeted = greetings[userId].orEmpty()
            ApiServer.users.values
                .filter { it.get("role").asString == "streamer" && it.get("uuid").asString != userId }
                .sortedBy { if (it.get("uuid").asString in greeted) 1 else 0 }
                .take(take)
                .map(server::withOnlineState)
        }
        server.route("POST", "v1/streamers/([^/]+)/actions/say-hello") { call, match ->
            val userId = server.userOf(call)
            val ids = match.groupValues[1].split(',').filter { it.isNotEmpty() }
            if (ids.isEmpty()) throw Refused(ApiServer.BAD_REQUEST, "param-missing", "请选择要打招呼的主播")
            for (id in ids) {
                if (ApiServer.users[id]?.get("role")?.asString != "streamer") {
                    throw Refused(ApiServer.NOT_FOUND, "streamer-not-found", "主播不存在")
                }
            }
            greetings.getOrPut(userId) { CopyOnWriteArrayList() }.addAll(ids)
            null
        }
        server.route("POST", "v1/video-chat-cards/1/actions/get") { call, _ ->
            val userId = server.userOf(call)
            // The free card is given once per user.
            if (!freeCardTaken.add(userId)) throw Refused(ApiServer.BAD_REQUEST, "card-received", "您已领取过免费视频卡")
            val times = videoCards.merge(userId, 1, Int::plus)!!
            mapOf("times" to times, "card" to mapOf("times" to 1))
        }
    }
}
