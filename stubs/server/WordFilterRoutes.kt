// Part of the API server stand-in (ApiServer.kt): the sensitive-word list file that the app
// settings' bad_word_url points at, registered from ApiServer's init block.
package server

import java.util.concurrent.CopyOnWriteArrayList

/** The sensitive-word list, served as a plain text file (one word a line). */
object WordFilterRoutes {

    const val PATH = "files/sensitive-words.txt"

    /** The listed words. */
    val words = CopyOnWriteArrayList(listOf("赌博", "色情", "毒品"))

    /** Registers the route on [server] and, with the server's address known, names the file in the app settings. */
    fun register(server: ApiServer) {
        System.getProperty("emo.baseUrl")?.let { HbRoutes.badWordUrl = it + PATH }
        server.route("GET", PATH) { _, _ -> words.joinToString("\n").toByteArray() }
    }

}
