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

/** The video call endpoints, with their in-memory state: the one store of the calls. */
object VideoCallRoutes {

    private val sequence = java.util.concurrent.atomic.AtomicLong()

    /**
     * A call: who calls whom, its RTC room and its state ("calling", "hangup", ...). The call
     * records (CallMiscRoutes) list these same calls.
     */
    class Room(val id: String, val roomId: String, val from: String, val to: String, @Volatile var state: String = "calling") {
        /** The order the calls were made in, and when (seconds). */
        val seq = sequence.incrementAndGet()
        val createdAt: Long = System.currentTimeMillis() / 1000
        /** What the call cost the paying side and what reached the streamer (set when it ended, or given). */
        @Volatile var chatCost: Float? = null
        @Volatile var arriveAmount: Float? = null
        /** The gifts sent in the call: (amount, amount that reached the streamer). */
        val gifts: MutableList<Pair<Float, Float>> = CopyOnWriteArrayList()
        /** The calling user's score of the call (0: none). */
        @Volatile var score: Int = 0
        /** Whether the paying side was told that the balance won't pay the next minute. */
        var countdownTold = false
        /** When the first heartbeat of the call came (0: not yet), the minutes charged, and whether a short balance was told. */
        @Volatile var startedAt = 0L
        @Volatile var started = false
        var chargedMinutes = 0
        var shortTold = false
        var price = 0f
        /** Each side's last heartbeat; how the call ended (set when the heartbeats stopped). */
        val lastBeats = ConcurrentHashMap<String, Long>()
        @Volatile var hangupBy: String? = null
        @Volatile var hangupAt: Long? = null
        @Volatile var chatTime: Long? = null
    }

    /** Every call, by id; the ones opened here (POST v1/user/video-chats, callback) in order. */
    val rooms = ConcurrentHashMap<String, Room>()
    val roomOrder = CopyOnWriteArrayList<String>()

    /** Every call, oldest first. */
    val calls: List<Room> get() = rooms.values.sortedBy { it.seq }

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
            val origin = rooms[match.groupValues[1]]?.let { it.from to it.to }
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

    fun json(room: Room): Map<String, Any?> = mapOf(
        "id" to room.id, "room_id" to room.roomId, "from" to room.from, "from_stream_id" to "${room.roomId}-${room.from}",
        "to" to room.to, "to_stream_id" to "${room.roomId}-${room.to}", "state" to room.state,
        "chat_time" to room.chatTime, "chat_cost" to room.chatCost,
        "arrive_amount" to room.arriveAmount, "hangup_at" to room.hangupAt, "hangup_by" to room.hangupBy,
        "gifts" to room.gifts.map { (amount, arrived) -> mapOf("amount" to amount, "arrive_amount" to arrived) },
    )

    /**
     * Receives the in-call heartbeats on 127.0.0.1 and points the app at it through the settings
     * emo.videoCallHeartHost and emo.videoCallHeartPort.
     */
    private fun startHeartbeatReceiver() {
        val socket = DatagramSocket(0, InetAddress.getByName("127.0.0.1"))
        System.setProperty("emo.videoCallHeartHost", "127.0.0.1")
        System.setProperty("emo.videoCallHeartPort", socket.localPort.toString())
        thread(isDaemon = true, name = "heartbeat-watch") {
            while (true) {
                Thread.sleep(500)
                endSilentCalls()
            }
        }
        thread(isDaemon = true, name = "heartbeat-receiver") {
            val buffer = ByteArray(2048)
            while (true) {
                val packet = DatagramPacket(buffer, buffer.size)
                socket.receive(packet)
                val text = String(packet.data, 0, packet.length)
                heartbeats.add(text)
                try {
                    onHeartbeat(text)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A heartbeat "userId,chatId" of a call's side: the first starts the call (the room hears its
     * start time, command 10); each started minute takes the streamer's price from the paying side
     * and credits it to the streamer (the room hears the new balance, command 1); a balance short of the next minute is told once
     * (command 3). Commands go to the room through the ZEGO stand-in.
     */
    private fun onHeartbeat(text: String) {
        val parts = text.split(",")
        if (parts.size != 2) return
        val room = rooms[parts[1]]?.takeIf { parts[0] == it.from || parts[0] == it.to } ?: return
        synchronized(room) {
            if (room.state == "hangup") return
            room.lastBeats[parts[0]] = System.currentTimeMillis()
            if (!room.started) {
                room.started = true
                // (a call may be given an earlier start, as if it had been going on)
                if (room.startedAt == 0L) room.startedAt = System.currentTimeMillis()
                command(room, 10, mapOf("start_time" to room.startedAt / 1000))
            }
            val caller = ApiServer.users[room.from] ?: return
            val (payer, streamer) = if (caller.get("role").asString == "streamer") room.to to room.from else room.from to room.to
            val price = ApiServer.users[streamer]?.get("video_price")?.takeIf { !it.isJsonNull }?.asFloat ?: 0f
            room.price = price
            val due = ((System.currentTimeMillis() - room.startedAt) / 60_000 + 1).toInt()
            while (room.chargedMinutes < due) {
                val b = UserRoutes.balances.getOrPut(payer) { FloatArray(4) }
                val left = synchronized(b) {
                    if (b[0] < price) null else {
                        var rest = price
                        for (i in 1..3) {
                            val taken = minOf(rest, b[i])
                            b[i] -= taken
                            rest -= taken
                        }
                        b[0] -= price
                        b[0]
                    }
                }
                if (left == null) {
                    if (!room.shortTold) {
                        room.shortTold = true
                        command(room, 3, emptyMap<String, Any>())
                    }
                    return
                }
                room.chargedMinutes++
                // what the call has cost so far, and what of it reached the streamer
                room.chatCost = room.chargedMinutes * price
                room.arriveAmount = room.chatCost
                UaRoutes.credit(streamer, price)
                ApiServer.balanceLogs.getOrPut(payer) { CopyOnWriteArrayList() }.add(
                    mapOf(
                        "title" to "视频通话", "description" to "视频通话第${room.chargedMinutes}分钟", "side" to "decr",
                        "balance_total" to price, "created_at" to System.currentTimeMillis() / 1000,
                    ),
                )
                command(room, 1, mapOf("balance" to left, "video_price" to price))
                // the balance won't pay the next minute: the paying side's countdown runs
                if (left < price && price > 0f && !room.countdownTold) {
                    room.countdownTold = true
                    command(room, 20, mapOf("countdown" to true))
                }
            }
        }
    }

    /**
     * A started call whose heartbeats have all stopped for [SILENCE_MS] has ended: hung up by the
     * side that went quiet first, lasting until the last heartbeat.
     */
    private fun endSilentCalls() {
        val now = System.currentTimeMillis()
        for (room in rooms.values) {
            synchronized(room) {
                if (!room.started || room.state == "hangup" || room.lastBeats.isEmpty()) return@synchronized
                val last = room.lastBeats.values.max()
                if (now - last < SILENCE_MS) return@synchronized
                room.state = "hangup"
                room.hangupBy = room.lastBeats.minBy { it.value }.key
                room.hangupAt = now / 1000
                room.chatTime = (last - room.startedAt) / 1000
            }
        }
    }

    private const val SILENCE_MS = 3000L

    private fun command(room: Room, type: Int, content: Map<String, Any>) {
        im.zego.zegoexpress.ZegoExpressEngine.sendCustomCommand(
            room.roomId,
            com.google.gson.Gson().toJson(mapOf("type" to type, "content" to content)),
        )
    }
}
