// Part of the API server stand-in (ApiServer.kt): streamer income, the video-call price range and
// the VIP catalogue and orders, registered from ApiServer's init block.
package server

import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.time.DayOfWeek
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The income, price and VIP endpoints, with their in-memory state. */
object UaRoutes {

    /** Each streamer's earnings, oldest first: (time in seconds, coins earned). */
    val earnings = ConcurrentHashMap<String, CopyOnWriteArrayList<Pair<Long, Float>>>()

    /** The video-call price (coins a minute) a streamer may set. */
    @Volatile var minVideoPrice = 10f
    @Volatile var maxVideoPrice = 100f

    /** The VIP plans on offer (id, days, original price, price in yuan, tag). */
    val vips = CopyOnWriteArrayList(
        listOf(
            mapOf("id" to "v1", "time" to 30, "original_price" to 30f, "price" to 25f, "tag" to null),
            mapOf("id" to "v3", "time" to 90, "original_price" to 90f, "price" to 68f, "tag" to "热门"),
            mapOf("id" to "v12", "time" to 360, "original_price" to 360f, "price" to 198f, "tag" to null),
        ),
    )

    /** What a VIP gets (id, logo, title, description). */
    val vipRights = CopyOnWriteArrayList(
        listOf(
            mapOf("id" to "r1", "logo" to "", "title" to "隐身", "description" to "隐身访问"),
            mapOf("id" to "r2", "logo" to "", "title" to "访客", "description" to "查看谁看过我"),
        ),
    )

    /** One VIP order: who, which plan, which pay method, and whether it was paid. */
    data class VipOrder(val code: String, val user: String, val vipId: String, val paymentId: String, val paid: Boolean)

    /** Every VIP order, in order. An order is paid only when the payment provider says so. */
    val vipOrders = CopyOnWriteArrayList<VipOrder>()

    /** The sum of [userId]'s earnings since [from] (a day, at its start in the server's zone). */
    private fun earnedSince(userId: String, from: LocalDate): Float {
        val start = from.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        return earnings[userId].orEmpty().filter { it.first >= start }.sumOf { it.second.toDouble() }.toFloat()
    }

    /**
     * Credits [coins] that reached the streamer [userId] (from a gift, a call minute or a paid
     * message) to her earnings and her withdrawable (and total) balance; only streamers earn.
     */
    fun credit(userId: String, coins: Float) {
        if (ApiServer.users[userId]?.get("role")?.asString != "streamer") return
        earnings.getOrPut(userId) { CopyOnWriteArrayList() }.add(System.currentTimeMillis() / 1000 to coins)
        val b = UserRoutes.balances.getOrPut(userId) { FloatArray(4) }
        synchronized(b) {
            b[3] += coins
            b[0] += coins
        }
    }

    /** Checks and stores a new video price of [user] (a PUT v1/users/{id} with video_price). */
    fun setVideoPrice(user: com.google.gson.JsonObject, value: String) {
        if (user.get("role").asString != "streamer") throw ApiServer.Refused(ApiServer.FORBIDDEN, "not-streamer", "仅主播可设置价格")
        val price = value.toFloatOrNull() ?: throw ApiServer.Refused(ApiServer.BAD_REQUEST, "price-invalid", "价格不正确")
        if (price < minVideoPrice || price > maxVideoPrice) {
            throw ApiServer.Refused(ApiServer.BAD_REQUEST, "price-out-of-range", "价格需在${minVideoPrice.toInt()}到${maxVideoPrice.toInt()}之间")
        }
        user.addProperty("video_price", price)
    }

    /** Registers the routes on [server] (passed in: ApiServer is still being set up). */
    fun register(server: ApiServer) {
        // This week's (from Monday) and this month's earnings; only streamers earn.
        server.route("GET", "v1/user/income") { call, _ ->
            val uuid = server.userOf(call)
            if (server.users[uuid]?.get("role")?.asString != "streamer") {
                throw ApiServer.Refused(ApiServer.FORBIDDEN, "not-streamer", "仅主播可查看收益")
            }
            val today = LocalDate.now()
            mapOf(
                "week" to earnedSince(uuid, today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))),
                "month" to earnedSince(uuid, today.withDayOfMonth(1)),
            )
        }
        server.route("GET", "v1/vips") { call, _ -> server.userOf(call); vips }
        server.route("GET", "v1/vip-rights") { call, _ -> server.userOf(call); vipRights }
        // A new order waits for its payment: VIP starts only once the provider confirms it.
        server.route("POST", "v1/vip-orders") { call, _ ->
            val user = server.userOf(call)
            val vipId = call.fields["vip_id"] ?: throw ApiServer.Refused(ApiServer.BAD_REQUEST, "param-missing", "缺少参数 vip_id")
            val paymentId = call.fields["payment_id"] ?: throw ApiServer.Refused(ApiServer.BAD_REQUEST, "param-missing", "缺少参数 payment_id")
            if (vips.none { it["id"] == vipId }) throw ApiServer.Refused(ApiServer.NOT_FOUND, "vip-not-found", "会员套餐不存在")
            val payment = UserRoutes.payments.firstOrNull { it.first == paymentId }
                ?: throw ApiServer.Refused(ApiServer.NOT_FOUND, "payment-not-found", "支付方式不存在")
            val order = VipOrder("V" + (vipOrders.size + 1), user, vipId, paymentId, false)
            vipOrders.add(order)
            UserRoutes.payAnswer(order.code, payment.second.second)
        }
    }
}
