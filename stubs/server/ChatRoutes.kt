// Server routes of the chat module (stand-in): the customer-service account (v1/cus-executive) and
// the check the IM asks of the app server before it delivers a one-to-one message (paid chat).
package server

import java.util.concurrent.CopyOnWriteArrayList

object ChatRoutes {

    /** The IM error code of a message refused for a short balance (the app offers a recharge). */
    const val INSUFFICIENT_BALANCE = 120200

    /** The customer-service account the users chat with; created when first asked for. */
    @Volatile
    private var customerServiceId: String? = null

    /**
     * The coins a user pays for each message to a streamer (0: chatting is free). Set by the
     * operator (a test).
     */
    @Volatile
    var messagePrice = 0f

    /** The messages charged for: sender, receiver, coins. */
    val charges = CopyOnWriteArrayList<Triple<String, String, Float>>()

    fun register(server: ApiServer) {
        server.route("GET", "v1/cus-executive") { call, _ ->
            server.userOf(call)
            val id = customerService(server)
            mapOf("uid" to id, "username" to server.users[id]!!.get("nickname").asString, "avatar" to "")
        }
    }

    /** The customer-service account's uuid. */
    @Synchronized
    fun customerService(server: ApiServer = ApiServer): String =
        customerServiceId ?: server.addUser("在线客服", role = "customer_service").also { customerServiceId = it }

    /**
     * Asked by the IM before it delivers a message from [from] to [to]: a user's message to a
     * streamer costs [messagePrice] coins, taken from the user's balance (given coins first, then
     * recharged, then withdrawable), and reaches the streamer's earnings. Returns null when the
     * message may go, else the IM error code that refuses it.
     */
    fun beforeSendMessage(from: String, to: String): Int? {
        val server = ApiServer
        val price = messagePrice
        val sender = server.users[from] ?: return null
        val receiver = server.users[to] ?: return null
        if (price <= 0f || sender.get("role").asString != "user" || receiver.get("role").asString != "streamer") return null
        val b = UserRoutes.balances.getOrPut(from) { FloatArray(4) }
        synchronized(b) {
            if (b[0] < price) return INSUFFICIENT_BALANCE
            var rest = price
            for (i in 1..3) {
                val taken = minOf(rest, b[i])
                b[i] -= taken
                rest -= taken
            }
            b[0] -= price
        }
        charges.add(Triple(from, to, price))
        UaRoutes.credit(to, price)
        return null
    }
}
