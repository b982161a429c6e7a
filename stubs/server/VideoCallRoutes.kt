// Part of the API server stand-in (ApiServer.kt): the one-to-one video call rooms and a UDP
// receiver of the in-call heartbeats, registered from ApiServer's init block.
package server

import server.ApiServer.Refused
import server.ApiServer.field
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/** The video call endpoints, with their in-memory state. */
object VideoCallRoutes {

    /** A call's room: who calls whom, its RTC room and its state ("calling", ...). */
    class Room(val id: String, val roomId: String, val from: String, val to: String, @Volatile var state: String = "calling")

    /** Every room, by id, in order. */
    val rooms = ConcurrentHashMap<String, Room>()
    val roomOrder = CopyOnWriteArrayList<String>()

    /** Every heartbeat datagram received, as text, in order. */
    val heartbeats = CopyOnWriteArrayList<String>()

    /** Registers the routes on [server] (passed in: ApiServer is still being set up). */
    fun register(server: ApiServer) {
        // A call from the caller to [to]. The side that is a user pays the streamer's price per
        // minute: a balance below one minute's price is refused.
        server.route("POST", "v1/user/video-chats") { call, _ ->
            open(server, server.userOf(call), call.field("to"))
        }
        // Calling back the other side of an earlier call.
        server.route("POST", "v1/user/video-chats/([^/]+)/actions/callback") { call, match ->
            val me = server.userOf(call)
            // a room opened here, or a call of the records (CallMiscRoutes)
            val origin = (rooms[match.groupValues[1]]?.let { it.from to it.to }
                ?: CallMiscRoutes.videoChats.firstOrNull { it.id == match.groupValues[1] }?.let { it.from to it.to })
                ?.takeIf { (from, to) -> me == from || me == to }
                ?: throw Refused(ApiServer.NOT_FOUND, "video-chat-not-found", "通话记录不存在")
            open(server, me, if (me == origin.first) origin.second else origin.first)
        }
        server.route("GET", "v1/user/video-chats/([^/]+)/token") { call, match ->
            val room = roomOf(server, call, match)
            mapOf("token" to "rtc-${room.roomId}-${server.userOf(call)}")
        }
        server.route("GET", "v1/user/video-chats/([^/]+)") { call, match -> json(roomOf(server, call, match)) }
        startHeartbeatReceiver()
    }

    private fun open(server: ApiServer, from: String, to: String): Map<String, Any?> {
        val callee = server.users[to] ?: throw Refused(ApiServer.NOT_FOUND, "user-not-found", "用户不存在")
        if (to == from) throw Refused(ApiServer.BAD_REQUEST, "video-chat-self", "不能和自己视频")
        val caller = server.users.getValue(from)
        val (payer, streamer) = if (caller.get("role").asString == "streamer") to to from else from to to
        val price = server.users[streamer]?.get("video_price")?.takeIf { !it.isJsonNull }?.asFloat ?: 0f
        val balance = UserRoutes.balances[payer]?.get(0) ?: 0f
        if (balance < price) {
            throw Refused(ApiServer.BAD_REQUEST, "user-insufficient-balance-in-videochat", "余额不足")
        }
        val room = Room(UUID.randomUUID().toString().take(12), "room-" + UUID.randomUUID().toString().take(8), from, to)
        rooms[room.id] = room
        roomOrder.add(room.id)
        return json(room)
    }

    private fun roomOf(server: ApiServer, call: ApiServer.Call, match: MatchResult): Room {
        val me = server.userOf(call)
        return rooms[match.groupValues[1]]?.takeIf { me == it.from || me == it.to }
            ?: throw Refused(ApiServer.NOT_FOUND, "video-chat-not-found", "通话不存在")
    }

    private fun json(room: Room): Map<String, Any?> = mapOf(
        "id" to room.id, "room_id" to room.roomId, "from" to room.from, "from_stream_id" to "${room.roomId}-${room.from}",
        "to" to room.to, "to_stream_id" to "${room.roomId}-${room.to}", "state" to room.state,
        "chat_time" to null, "chat_cost" to null, "arrive_amount" to null, "hangup_at" to null, "hangup_by" to null,
    )

    /**
     * Receives the in-call heartbeats on 127.0.0.1 and points the app at it through the settings
     * emo.videoCallHeartHost and emo.videoCallHeartPort.
     */
    private fun startHeartbeatReceiver() {
        val socket = DatagramSocket(0, InetAddress.getByName("127.0.0.1"))
        System.setProperty("emo.videoCallHeartHost", "127.0.0.1")
        System.setProperty("emo.videoCallHeartPort", socket.localPort.toString())
        thread(isDaemon = true, name = "heartbeat-receiver") {
            val buffer = ByteArray(2048)
            while (true) {
                val packet = DatagramPacket(buffer, buffer.size)
                socket.receive(packet)
                heartbeats.add(String(packet.data, 0, packet.length))
            }
        }
    }
}
