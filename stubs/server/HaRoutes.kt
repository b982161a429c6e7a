// Part of the API server stand-in (ApiServer.kt): the app's published releases, which the update
// check reads; registered from ApiServer's init block.
package server

import java.util.concurrent.CopyOnWriteArrayList

/** The releases endpoint, with its in-memory state. */
object HaRoutes {

    /**
     * The published releases, as the server lists them: {channel, name, code, is_force_upgrade,
     * package_addr, upgrade_content}.
     */
    val releases = CopyOnWriteArrayList<Map<String, Any?>>()

    /** Publishes a release of [channel]; a version code is published once per channel. */
    fun publish(channel: String, name: String, code: Int, force: Boolean, content: String, packageAddr: String?) {
        require(code > 0) { "version code must be positive" }
        require(releases.none { it["channel"] == channel && it["code"] == code }) { "release $code of $channel already published" }
        releases.add(
            mapOf(
                "channel" to channel, "name" to name, "code" to code, "is_force_upgrade" to force,
                "package_addr" to packageAddr, "upgrade_content" to content,
            ),
        )
    }

    /** Registers the routes on [server] (passed in: ApiServer is still being set up). */
    fun register(server: ApiServer) {
        // Newest first, as the app takes the first release of its channel that is newer than itself.
        server.route("GET", "v1/releases") { _, _ -> releases.sortedByDescending { it["code"] as Int } }
    }
}
