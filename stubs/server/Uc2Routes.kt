// Part of the API server stand-in (ApiServer.kt): the gift catalogue and gift sending, registered
// from ApiServer's init block.
package server

import server.ApiServer.Refused
import server.ApiServer.field
import java.util.concurrent.CopyOnWriteArrayList

/** The gift endpoints, with their in-memory state. */
object Uc2Routes {

    /** A gift on offer: its id, name, image, animation and price in coins. */
    data class Gift(val id: String, val name: String, val image: String, val specialEffects: String, val price: Float)

    /** The gifts on offer, in order. */
    val gifts = CopyOnWriteArrayList(
        listOf(
            Gift("g1", "玫瑰", "", "", 10f),
            Gift("g2", "爱心", "", "", 52f),
            Gift("g3", "跑车", "", "", 520f),
        ),
    )

    /** Registers the routes on [server] (passed in: ApiServer is still being set up). */
    fun register(server: ApiServer) {
        server.route("GET", "v1/gifts") { _, _ ->
            gifts.map { mapOf("id" to it.id, "name" to it.name, "image" to it.image, "special_effects" to it.specialEffects, "price" to it.price) }
        }
        // One gift from the caller to the user [uuid]: its price leaves the caller's balance (the
        // given coins first, then the recharged, then the withdrawable), refused when short, and
        // reaches a streamer's earnings.
        server.route("POST", "v1/gift-orders") { call, _ ->
            val from = server.userOf(call)
            val to = call.field("uuid")
            if (!server.users.containsKey(to)) throw Refused(ApiServer.NOT_FOUND, "user-not-found", "用户不存在")
            if (to == from) throw Refused(ApiServer.BAD_REQUEST, "gift-to-self", "不能给自己送礼物")
            val giftId = call.field("gift_id")
            val gift = gifts.firstOrNull { it.id == giftId } ?: throw Refused(ApiServer.NOT_FOUND, "gift-not-found", "礼物不存在")
            val b = UserRoutes.balances.getOrPut(from) { FloatArray(4) }
            synchronized(b) {
                if (b[0] < gift.price) throw Refused(ApiServer.BAD_REQUEST, "user-insufficient-balance", "余额不足")
                var rest = gift.price
                for (i in 1..3) {
                    val taken = minOf(rest, b[i])
                    b[i] -= taken
                    rest -= taken
                }
                b[0] -= gift.price
            }
            server.giftOrders.add(ApiServer.GiftOrder(from, to, gift.id, gift.name, gift.image, 1))
            UaRoutes.credit(to, gift.price)
            // a gift sent in a call counts in the call's record (its RTC room is the related id)
            if (call.fields["scene"] == "videochat") {
                VideoCallRoutes.calls.lastOrNull { it.roomId == call.fields["related_id"] }?.gifts?.add(gift.price to gift.price)
            }
            server.balanceLogs.getOrPut(from) { CopyOnWriteArrayList() }.add(
                mapOf(
                    "title" to "赠送礼物", "description" to "送出${gift.name}", "side" to "decr",
                    "balance_total" to gift.price, "created_at" to System.currentTimeMillis() / 1000,
                ),
            )
            null
        }
    }
}
