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

    /** Registers the routes on [server] (passed in: ApiServer is still being set up). */
    fun register(server: ApiServer) {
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
