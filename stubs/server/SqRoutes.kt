// Part of the API server stand-in (ApiServer.kt): the square's moment feeds and its ranking,
// registered from ApiServer's init block. The moments are those Ub1Routes stores; the follows are
// Uc1Routes'; the gifts are ApiServer's gift orders.
package server


/** The square endpoints: every user's moments, the followed users' moments and the charts. */
object SqRoutes {

    /** The chart types of `v1/ranking`: the last day's and the last week's. */
    const val TYPE_DAY = 1
    const val TYPE_WEEK = 2

    /** Audits the moment [momentId] of [uuid]: it passes ("succeed") or is refused ("refused"). */
    fun audit(uuid: String, momentId: String, passed: Boolean) {
        val list = Ub1Routes.moments[uuid] ?: return
        val index = list.indexOfFirst { it["id"] == momentId }
        if (index >= 0) list[index] = list[index] + ("state" to if (passed) "succeed" else "refused")
    }

    /** The moments that passed audit of the users [authors] allows, newest first, with their users as [viewer] sees them. */
    private fun feed(server: ApiServer, viewer: String, authors: (String) -> Boolean): List<Map<String, Any?>> =
        Ub1Routes.moments.entries
            .filter { (uuid, _) -> authors(uuid) && server.users.containsKey(uuid) }
            .flatMap { (uuid, list) -> list.filter { it["state"] == "succeed" }.map { uuid to it } }
            .sortedByDescending { (_, moment) -> moment["created_at"] as Long }
            .map { (uuid, moment) -> moment + ("user" to Uc1Routes.view(server, viewer, uuid)) }

    /** Registers the routes on [server] (passed in: ApiServer is still being set up). */
    fun register(server: ApiServer) {
        server.route("GET", "v1/moments") { call, _ ->
            val viewer = server.userOf(call)
            server.page(call, feed(server, viewer) { true })
        }
        // Only the moments of users the caller follows.
        server.route("GET", "v1/states/following/moments") { call, _ ->
            val viewer = server.userOf(call)
            val followed = Uc1Routes.follows.filter { it.first == viewer }.map { it.second }.toSet()
            server.page(call, feed(server, viewer) { it in followed })
        }
        // Users by the coins of the gifts they received in the chart's period, most first; users
        // who received none are not ranked. balance: those coins.
        server.route("GET", "v1/ranking") { call, _ ->
            server.userOf(call)
            val seconds = when (call.fields["type"]?.toIntOrNull()) {
                TYPE_DAY -> 24 * 3600L
                TYPE_WEEK -> 7 * 24 * 3600L
                else -> throw ApiServer.Refused(ApiServer.BAD_REQUEST, "type-invalid", "榜单类型不正确")
            }
            val since = System.currentTimeMillis() / 1000 - seconds
            server.giftOrders.filter { it.createdAt >= since && server.users.containsKey(it.to) }
                .groupBy { it.to }
                .mapValues { (_, orders) ->
                    orders.sumOf { order -> (Uc2Routes.gifts.firstOrNull { it.id == order.giftId }?.price ?: 0f).toDouble() * order.count }
                }
                .filter { it.value > 0 }
                .entries.sortedByDescending { it.value }
                .map { (uuid, coins) -> mapOf("balance" to coins.toFloat(), "user" to server.users[uuid]) }
        }
    }
}
