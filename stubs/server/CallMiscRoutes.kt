// Part of the API server stand-in (ApiServer.kt): the video calls' records and results, their
// scores, the free video card's count and the random video match, registered from ApiServer's
// init block.
package server

import server.ApiServer.Refused
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The video-call record, score, video-card and match endpoints, with their in-memory state. */
object CallMiscRoutes {

    /** Every video call, oldest first: the calls are VideoCallRoutes' (one store), the records list them. */
    val videoChats: List<VideoCallRoutes.Room> get() = VideoCallRoutes.calls

    /** One random-match request of a user; a streamer accepts it, the user acknowledges it. */
    class Match(
        val id: String, val user: String,
        @Volatile var streamer: String? = null,
        @Volatile var state: String = "matching",
        @Volatile var videoChat: String? = null,
    )

    /** Every match request, oldest first. */
    val matches = CopyOnWriteArrayList<Match>()

    /** The custom IM messages the server sent, in order: (to user, message JSON), for the IM to deliver. */
    val imMessages = CopyOnWriteArrayList<Pair<String, String>>()

    /** The emo_usage of a match-order message (type 1 new order, 2 order gone, 10 accepted). */
    const val USAGE_MATCH_ORDER = 6

    /** Records a call from [from] to [to] (made elsewhere, as it ended); returns its id. */
    fun addVideoChat(
        from: String, to: String, state: String = "hangup", chatTime: Long? = null,
        chatCost: Float? = null, arriveAmount: Float? = null, hangupBy: String? = null,
        gifts: List<Pair<Float, Float>> = emptyList(),
    ): String {
        val id = "vc-" + UUID.randomUUID().toString()
        val chat = VideoCallRoutes.Room(id, id, from, to, state)
        chat.chatTime = chatTime
        chat.chatCost = chatCost
        chat.arriveAmount = arriveAmount
        chat.hangupBy = hangupBy
        chat.gifts.addAll(gifts)
        VideoCallRoutes.rooms[id] = chat
        return id
    }

    private fun chatOf(id: String, userId: String): VideoCallRoutes.Room =
        videoChats.firstOrNull { it.id == id && (it.from == userId || it.to == userId) }
            ?: throw Refused(ApiServer.NOT_FOUND, "videochat-not-found", "通话不存在")

    private fun isStreamer(userId: String) = ApiServer.users[userId]?.get("role")?.asString == "streamer"

    /** A match order as the streamers' list and the IM messages give it: its id and the user. */
    private fun order(match: Match) = mapOf("id" to match.id, "user" to userSummary(match.user))

    private fun userSummary(uuid: String) = ApiServer.users.getValue(uuid).let {
        mapOf(
            "uuid" to uuid, "nickname" to it.get("nickname")?.asString, "avatar" to it.get("avatar")?.takeIf { a -> !a.isJsonNull }?.asString,
            "birthday" to it.get("birthday")?.asLong, "location" to it.get("location")?.takeIf { l -> !l.isJsonNull }?.asString,
        )
    }

    private fun sendOrderMessage(to: String, type: Int, content: Map<String, Any?>) {
        imMessages.add(to to com.google.gson.Gson().toJson(mapOf("emo_usage" to USAGE_MATCH_ORDER, "emo_data" to mapOf("type" to type, "content" to content))))
    }

    /** Registers the routes on [server] (passed in: ApiServer is still being set up). */
    fun register(server: ApiServer) {
        server.route("GET", "v1/user/video-chats") { call, _ ->
            val me = server.userOf(call)
            server.page(call, videoChats.filter { it.from == me || it.to == me }.reversed().map {
                val other = if (it.from == me) it.to else it.from
                mapOf(
                    "id" to it.id, "room_id" to it.id, "from" to it.from,
                    // the streamer may call back a user whose call didn't get through
                    "can_callback" to (it.to == me && isStreamer(me) && it.state != "hangup"),
                    "state" to it.state, "chat_time" to it.chatTime, "score" to it.score.toFloat(), "user" to ApiServer.users[other],
                )
            })
        }
        server.route("POST", "v1/user/video-chats/([^/]+)/actions/score") { call, match ->
            val me = server.userOf(call)
            val chat = chatOf(match.groupValues[1], me)
            val score = with(server) { call.field("score") }.toIntOrNull() ?: 0
            // Only the calling user scores a call that took place.
            if (chat.from != me || chat.state != "hangup") throw Refused(ApiServer.FORBIDDEN, "score-forbidden", "只能为接通过的通话评分")
            if (score !in 1..5) throw Refused(ApiServer.BAD_REQUEST, "score-invalid", "评分需在1到5之间")
            chat.score = score
            null
        }
        server.route("GET", "v1/user/video-chat-card") { call, _ ->
            val times = HbRoutes.videoCards[server.userOf(call)] ?: 0
            mapOf("times" to times, "card" to if (times > 0) mapOf("times" to times) else null)
        }
        server.route("POST", "v1/video-chat-matches") { call, _ ->
            val me = server.userOf(call)
            if (isStreamer(me)) throw Refused(ApiServer.FORBIDDEN, "streamer-cannot-match", "主播不能发起匹配")
            // An earlier request of the user that nobody took is replaced.
            matches.filter { it.user == me && it.state == "matching" }.forEach { it.state = "canceled" }
            val match = Match(UUID.randomUUID().toString(), me)
            matches.add(match)
            // Each streamer allowed to take match orders hears of it.
            Uc1Routes.permissions.filterValues { "accept_video_chat_match" in it }.keys.forEach { sendOrderMessage(it, 1, order(match)) }
            mapOf("id" to match.id)
        }
        server.route("GET", "v1/video-chat-matches") { call, _ ->
            val me = server.userOf(call)
            if ("accept_video_chat_match" !in Uc1Routes.permissions[me].orEmpty()) throw Refused(ApiServer.FORBIDDEN, "permission-denied", "没有抢单权限")
            matches.filter { it.state == "matching" }.reversed().map(::order)
        }
        server.route("POST", "v1/video-chat-matches/([^/]+)/actions/accept") { call, m ->
            val me = server.userOf(call)
            if ("accept_video_chat_match" !in Uc1Routes.permissions[me].orEmpty()) throw Refused(ApiServer.FORBIDDEN, "permission-denied", "没有抢单权限")
            val match = synchronized(matches) {
                val match = matches.firstOrNull { it.id == m.groupValues[1] } ?: throw Refused(ApiServer.NOT_FOUND, "match-not-found", "订单不存在")
                // The first streamer takes the order.
                if (match.state != "matching") throw Refused(ApiServer.BAD_REQUEST, "match-taken", "订单已被抢")
                match.state = "accepted"
                match.streamer = me
                match
            }
            // The call of the match: from the user to the streamer who took it.
            match.videoChat = addVideoChat(match.user, me, state = "invited")
            sendOrderMessage(match.user, 10, mapOf("id" to match.id, "user" to userSummary(me)))
            // The other streamers' lists lose it.
            Uc1Routes.permissions.filterValues { "accept_video_chat_match" in it }.keys.filter { it != me }.forEach { sendOrderMessage(it, 2, order(match)) }
            mapOf("id" to match.id)
        }
        server.route("POST", "v1/video-chat-matches/([^/]+)/actions/ack") { call, m ->
            val me = server.userOf(call)
            val match = matches.firstOrNull { it.id == m.groupValues[1] && it.user == me } ?: throw Refused(ApiServer.NOT_FOUND, "match-not-found", "订单不存在")
            if (match.state != "accepted") throw Refused(ApiServer.BAD_REQUEST, "match-not-accepted", "订单未被接受")
            match.state = "acked"
            null
        }
        server.route("GET", "v1/video-chat-matches/([^/]+)/video-chat") { call, m ->
            val me = server.userOf(call)
            val match = matches.firstOrNull { it.id == m.groupValues[1] && (it.user == me || it.streamer == me) } ?: throw Refused(ApiServer.NOT_FOUND, "match-not-found", "订单不存在")
            VideoCallRoutes.json(chatOf(match.videoChat ?: throw Refused(ApiServer.NOT_FOUND, "videochat-not-found", "通话不存在"), me))
        }
    }
}
