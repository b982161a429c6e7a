// Part of the API server stand-in (ApiServer.kt): the user module's routes, registered from
// ApiServer's init block.
package server

import server.ApiServer.Refused
import server.ApiServer.field
import java.util.concurrent.CopyOnWriteArrayList

/** The user module's endpoints (reports, ...), with their in-memory state. */
object UserRoutes {

    /** The reasons a user can be reported for (id, name). */
    val complaintReasons = CopyOnWriteArrayList(
        listOf("1" to "色情低俗", "2" to "政治敏感", "3" to "诈骗骗钱", "4" to "辱骂骚扰", "5" to "其他"),
    )

    /** One report: who reported whom, for which reason, with what text. */
    data class Complaint(val from: String, val target: String, val reasonId: String, val content: String)

    /** Every report received, in order. */
    val complaints = CopyOnWriteArrayList<Complaint>()

    /** Who looked at whose page: visited user -> visitors, the latest visit last. */
    val visits = java.util.concurrent.ConcurrentHashMap<String, CopyOnWriteArrayList<String>>()

    /** Records that [visitor] looked at the page of [target]. */
    fun addVisit(target: String, visitor: String) {
        visits.getOrPut(target) { CopyOnWriteArrayList() }.add(visitor)
    }

    /** One withdrawal request of a user: its order, amount paid out, state and time (seconds). */
    data class Withdrawal(val id: String, val orderNo: String, val amount: Float, val state: String, val createdAt: Long)

    /** Each user's withdrawals, the latest last. */
    val withdrawals = java.util.concurrent.ConcurrentHashMap<String, CopyOnWriteArrayList<Withdrawal>>()

    /** The recharge items on offer (id, coins, price in yuan, tag). */
    val deposits = CopyOnWriteArrayList(
        listOf(
            mapOf("id" to "d1", "balance" to 60f, "price" to 6f, "tag" to null),
            mapOf("id" to "d2", "balance" to 300f, "price" to 30f, "tag" to "热门"),
            mapOf("id" to "d3", "balance" to 980f, "price" to 98f, "tag" to null),
        ),
    )

    /** The pay methods the server offers (id, name, code). */
    val payments = listOf("p1" to ("支付宝" to "alipay_app"), "p2" to ("微信" to "wechat_app"))

    /** One recharge order: who, which item, which pay method, and whether it was paid. */
    data class DepositOrder(val code: String, val user: String, val depositId: String, val paymentId: String, val paid: Boolean)

    /** Every recharge order, in order. An order is paid only when the payment provider says so. */
    val depositOrders = CopyOnWriteArrayList<DepositOrder>()

    /** Each user's coins: total, given, recharged, withdrawable. */
    val balances = java.util.concurrent.ConcurrentHashMap<String, FloatArray>()

    /** Coins to a yuan, and the fee's share, of a withdrawal. */
    const val WITHDRAWAL_RATIO = 100f
    const val WITHDRAWAL_CHARGE = 0.05f

    /** Registers the routes on [server] (passed in: ApiServer is still being set up). */
    /**
     * What an order's payment answers: an Alipay order string, or the WeChat Pay request fields
     * (never signed: the pay stand-ins leave every order unpaid).
     */
    fun payAnswer(code: String, method: String): Map<String, Any?> =
        if (method == "alipay_app") {
            mapOf("code" to code, "order_string" to "out_trade_no=$code&total_amount=0", "app_sdk" to null)
        } else {
            mapOf(
                "code" to code, "order_string" to null,
                "app_sdk" to mapOf(
                    "appid" to "wx0", "partnerid" to "p0", "prepayid" to "prepay_$code", "package" to "Sign=WXPay",
                    "noncestr" to code, "timestamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "unsigned",
                ),
            )
        }

    fun register(server: ApiServer) {
        server.route("GET", "v1/deposits") { _, _ -> deposits }
        server.route("GET", "v1/payments") { _, _ ->
            payments.map { (id, p) -> mapOf("id" to id, "name" to p.first, "logo" to null, "code" to p.second, "platform" to listOf("android")) }
        }
        server.route("GET", "v1/user/balance") { call, _ ->
            val b = balances[server.userOf(call)] ?: FloatArray(4)
            mapOf("total" to b[0], "balance_1" to b[1], "balance_2" to b[2], "balance_3" to b[3])
        }
        // A new order waits for its payment: the coins come only once the provider confirms it.
        server.route("POST", "v1/deposit-orders") { call, _ ->
            val user = server.userOf(call)
            val depositId = call.field("deposit_id")
            val paymentId = call.field("payment_id")
            if (deposits.none { it["id"] == depositId }) throw Refused(ApiServer.NOT_FOUND, "deposit-not-found", "充值项不存在")
            val payment = payments.firstOrNull { it.first == paymentId } ?: throw Refused(ApiServer.NOT_FOUND, "payment-not-found", "支付方式不存在")
            val order = DepositOrder("R" + (depositOrders.size + 1), user, depositId, paymentId, false)
            depositOrders.add(order)
            payAnswer(order.code, payment.second.second)
        }
        // The caller's visitors, latest first, one entry per visitor with the number of visits. A
        // vip sees who they are; others get only the blurred avatar, the name and the birthday.
        server.route("GET", "v1/user/visitors") { call, _ ->
            val me = server.userOf(call)
            val isVip = server.users[me]?.get("is_vip")?.asBoolean == true
            val all = visits[me].orEmpty()
            val items = all.reversed().distinct().mapNotNull { uuid ->
                val user = server.users[uuid] ?: return@mapNotNull null
                val text = "看过你 ${all.count { it == uuid }} 次"
                if (isVip) {
                    mapOf("text" to text, "user" to user)
                } else {
                    val obscure = mapOf(
                        "nickname" to user.get("nickname")?.takeUnless { it.isJsonNull }?.asString,
                        "avatar" to user.get("avatar")?.takeUnless { it.isJsonNull }?.asString,
                        "birthday" to user.get("birthday")?.takeUnless { it.isJsonNull }?.asLong,
                    )
                    mapOf("text" to text, "obscure" to obscure)
                }
            }
            server.page(call, items)
        }
        // How coins turn into money: ratio coins a yuan, and the share kept as the fee.
        server.route("GET", "v1/user/withdrawal-config") { _, _ ->
            mapOf("balance_to_money_ratio" to WITHDRAWAL_RATIO, "charge_ratio" to WITHDRAWAL_CHARGE)
        }
        // A withdrawal of whole thousands of coins to the bound Alipay account: the coins leave the
        // withdrawable and total balance at once, the money (less the fee) waits for payout.
        server.route("POST", "v1/user/withdrawals") { call, _ ->
            val user = server.userOf(call)
            val coins = call.field("balance").toIntOrNull() ?: 0
            if (coins <= 0 || coins % 1000 != 0) throw Refused(ApiServer.BAD_REQUEST, "param-invalid", "提现数量需为1000的整数倍")
            if (server.withdrawalAccounts[user] == null) throw Refused(ApiServer.BAD_REQUEST, "account-unbound", "请先绑定支付宝账号")
            val b = balances.getOrPut(user) { FloatArray(4) }
            synchronized(b) {
                if (b[3] < coins) throw Refused(ApiServer.BAD_REQUEST, "balance-not-enough", "可提现余额不足")
                b[3] -= coins
                b[0] -= coins
            }
            val money = coins / WITHDRAWAL_RATIO * (1 - WITHDRAWAL_CHARGE)
            val list = withdrawals.getOrPut(user) { CopyOnWriteArrayList() }
            list.add(Withdrawal("w" + (list.size + 1), "W" + System.currentTimeMillis(), money, "init", System.currentTimeMillis() / 1000))
            null
        }
        // The caller's withdrawals, latest first.
        server.route("GET", "v1/user/withdrawals") { call, _ ->
            val items = withdrawals[server.userOf(call)].orEmpty().reversed().map {
                mapOf(
                    "id" to it.id, "order_no" to it.orderNo, "actual_amount" to it.amount,
                    "state" to it.state, "created_at" to it.createdAt,
                )
            }
            server.page(call, items)
        }
        server.route("GET", "v1/complaints") { _, _ ->
            complaintReasons.map { (id, name) -> mapOf("id" to id, "name" to name) }
        }
        server.route("POST", "v1/streamers/([^/]+)/actions/complain") { call, match ->
            val from = server.userOf(call)
            val target = match.groupValues[1]
            if (!server.users.containsKey(target)) throw Refused(ApiServer.NOT_FOUND, "user-not-found", "用户不存在")
            val reasonId = call.field("complaint_id")
            if (complaintReasons.none { it.first == reasonId }) {
                throw Refused(ApiServer.BAD_REQUEST, "complaint-invalid", "举报原因不存在")
            }
            complaints.add(Complaint(from, target, reasonId, call.fields["content"].orEmpty()))
            null
        }
    }
}
