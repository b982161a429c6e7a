// Part of the API server stand-in (ApiServer.kt): the storage (the COS bucket the app uploads to,
// with the short-lived keys it hands out) and the applications to become a streamer with their
// audit, registered from ApiServer's init block.
package server

import server.ApiServer.Refused
import server.ApiServer.field
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** Storage keys, stored files and streamer applications, with their in-memory state. */
object UdRoutes {

    /** Storage keys handed out: session token -> (user, expiry in seconds). */
    private val storageKeys = ConcurrentHashMap<String, Pair<String, Long>>()

    /** A stored file: who uploaded it and its bytes. */
    class StoredFile(val owner: String, val bytes: ByteArray)

    /** The stored files by address. */
    val storedFiles = ConcurrentHashMap<String, StoredFile>()

    /** One application to become a streamer: the photo and video addresses and its state. */
    data class Application(val photo: String, val video: String, val state: String)

    /** Each user's latest application. */
    val applications = ConcurrentHashMap<String, Application>()

    /** The permissions a streamer gets once the audit accepted them (codes; Uc1Routes.permissions holds them). */
    val streamerPermissions = listOf("view_user_balance", "auto_send_message", "one_click_say_hello", "accept_video_chat_match", "top")

    /** The user's application state as the server names it. */
    fun stateOf(server: ApiServer, userId: String): String =
        applications[userId]?.state
            ?: if (server.users[userId]?.get("role")?.asString == "streamer") "succeed" else "not_applied"

    /** The audit of [userId]'s waiting application: accepted makes the user a streamer. */
    fun audit(server: ApiServer, userId: String, accept: Boolean) {
        val application = applications[userId] ?: error("no application of $userId")
        check(application.state == "wait_audit") { "application of $userId is ${application.state}" }
        applications[userId] = application.copy(state = if (accept) "succeed" else "refused")
        if (accept) {
            server.users[userId]?.addProperty("role", "streamer")
            Uc1Routes.permissions[userId] = streamerPermissions.toMutableSet()
        }
    }

    fun register(server: ApiServer) {
        // Short-lived keys for the storage, one set per request.
        server.route("GET", "v1/config/storage/keys") { call, _ ->
            val userId = server.userOf(call)
            val now = System.currentTimeMillis() / 1000
            val token = UUID.randomUUID().toString()
            storageKeys[token] = userId to now + 1800
            mapOf(
                "startTime" to now, "expiredTime" to now + 1800,
                "credentials" to mapOf("tmpSecretId" to "id-$token", "tmpSecretKey" to "key-$token", "sessionToken" to token),
            )
        }
        // An upload into the bucket: the key's session token, the file's bytes (base64).
        server.route("POST", "cos/(.+)") { call, match ->
            val (owner, expiry) = storageKeys[call.field("token")]
                ?: throw Refused(ApiServer.FORBIDDEN, "storage-key-invalid", "上传凭证无效")
            if (expiry < System.currentTimeMillis() / 1000) throw Refused(ApiServer.FORBIDDEN, "storage-key-expired", "上传凭证已过期")
            val bytes = Base64.getDecoder().decode(call.field("content"))
            val url = "https://storage.local/${match.groupValues[1]}"
            storedFiles[url] = StoredFile(owner, bytes)
            mapOf("url" to url)
        }
        server.route("GET", "v1/user/getStreamerApplyState") { call, _ ->
            mapOf("state" to stateOf(server, server.userOf(call)))
        }
        // Applying: only without a waiting or accepted application, with the applicant's own
        // uploaded photo and video.
        server.route("POST", "v1/user/applyStreamer") { call, _ ->
            val userId = server.userOf(call)
            when (stateOf(server, userId)) {
                "wait_audit" -> throw Refused(ApiServer.BAD_REQUEST, "apply-waiting", "您的申请正在审核中")
                "succeed" -> throw Refused(ApiServer.BAD_REQUEST, "apply-succeed", "您已经是主播了")
            }
            val photo = call.field("photo")
            val video = call.field("video")
            if (storedFiles[photo]?.owner != userId || storedFiles[video]?.owner != userId) {
                throw Refused(ApiServer.BAD_REQUEST, "apply-media-invalid", "照片或视频未上传")
            }
            applications[userId] = Application(photo, video, "wait_audit")
            null
        }
    }
}
