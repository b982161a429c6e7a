// Part of the API server stand-in (ApiServer.kt): the remote switches the app reads, registered
// from ApiServer's init block.
package server

/** The kill switch, the version's configuration and the announcement, with their in-memory state. */
object ConfigRoutes {

    /** Whether the app is disabled (the kill switch); the setting emo.appDisabled turns it on at start. */
    @Volatile var appDisabled = java.lang.Boolean.getBoolean("emo.appDisabled")

    /** The version's irregularity flag ("true" or "false"), as the configuration answers it. */
    @Volatile var irregularity = "false"

    /** The announcement shown on the main screen ({id, title, content}), or none. */
    @Volatile var announcement: Map<String, Any?>? = null

    /** Registers the routes on [server] (passed in: ApiServer is still being set up). */
    fun register(server: ApiServer) {
        // on the configuration base URL, answered bare (no envelope), as its client reads it
        server.route("GET", "config/appDisable") { _, _ -> appDisabled.toString().toByteArray() }
        server.route("GET", "v1/version-switch") { _, _ -> mapOf("irregularity" to irregularity) }
        server.route("GET", "v1/announcement") { _, _ -> announcement }
    }
}
