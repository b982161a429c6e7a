// Stand-in for the app's HTTP API server, which can't be had here: a small local server on
// 127.0.0.1 that answers the endpoints the app calls from its own in-memory state, in the app's
// envelope {code, data, sub_code, sub_msg} (code 10000 = success). start() points the app's base
// URLs at it through the settings emo.baseUrl, emo.configBaseUrl and emo.testBaseUrl.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object ApiServer {

    const val SUCCESS = 10000
    const val TOKEN_INVALID = 40001
    const val NOT_FOUND = 40400

    /** A refused call: its code, sub_code and message. */
    class Refused(val code: Int, val subCode: String, message: String) : Exception(message)

    /** One request as it reached the server: method, path, the caller's token and its fields. */
    data class Call(val method: String, val path: String, val token: String?, val fields: Map<String, String>)

    private val gson = Gson()
    private var server: HttpServer? = null

    /** Users by uuid, as the server describes them (the fields of a user info response). */
    val users = ConcurrentHashMap<String, JsonObject>()

    /** Valid tokens and the user each one belongs to. */
    private val tokens = ConcurrentHashMap<String, String>()

    /** Tokens that have expired: they still refresh, but nothing else accepts them. */
    private val expiredTokens = ConcurrentHashMap<String, String>()

    /** Every call received, in order. */
    val calls = CopyOnWriteArrayList<Call>()

    private val routes = mutableListOf<Pair<Regex, (Call, MatchResult) -> Any?>>()

    /** Answers [method] requests to paths matching [pattern] with what [handler] returns as data. */
    fun route(method: String, pattern: String, handler: (Call, MatchResult) -> Any?) {
        routes.add(Regex("$method $pattern") to handler)
    }

    init {
        route("POST", "v1/auth/token/refresh") { call, _ ->
            val userId = call.token?.let { tokens.remove(it) ?: expiredTokens.remove(it) }
                ?: throw Refused(TOKEN_INVALID, "token-invalid", "登录已失效")
            mapOf("token" to issueToken(userId))
        }
        route("GET", "v1/user/getInfo") { call, _ -> users[userOf(call)] }
        route("GET", "v1/user/im/getSig") { call, _ ->
            val userId = userOf(call)
            mapOf("im_app_id" to "1400000001", "sig" to "sig-$userId-${UUID.randomUUID()}")
        }
    }

    /** The user whose valid token the call carries; refused with 40001 otherwise. */
    fun userOf(call: Call): String =
        call.token?.let { tokens[it] } ?: throw Refused(TOKEN_INVALID, "token-invalid", "登录已失效")

    /** Creates a user with [nickname] and returns its uuid. */
    fun addUser(nickname: String, gender: String? = null, role: String = "user"): String {
        val uuid = UUID.randomUUID().toString().replace("-", "").take(16)
        users[uuid] = gson.toJsonTree(
            mapOf(
                "created_at" to System.currentTimeMillis() / 1000, "uuid" to uuid, "nickname" to nickname,
                "avatar" to null, "photo" to null, "signature" to null, "birthday" to 0, "gender" to gender,
                "state" to "normal", "role" to role, "level" to 1, "subscriber" to 0, "fans" to 0,
                "is_vip" to false, "video_price" to 0f, "charge_ratio" to null, "is_subscribed" to false,
                "last_online" to System.currentTimeMillis() / 1000,
            )
        ).asJsonObject
        return uuid
    }

    /** A new valid token for [userId]. */
    fun issueToken(userId: String): String =
        UUID.randomUUID().toString().also { tokens[it] = userId }

    /** Makes [token] expire, as the server's tokens do after a while. */
    fun expireToken(token: String) {
        tokens.remove(token)?.let { expiredTokens[token] = it }
    }

    /** Starts the server once and points the app at it; returns its base URL. */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange -> exchange.use { handle(it) } }
            start()
        }.also { server = it }
        val base = "http://127.0.0.1:${running.address.port}/"
        System.setProperty("emo.baseUrl", base)
        System.setProperty("emo.configBaseUrl", base)
        System.setProperty("emo.testBaseUrl", base)
        return base
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val fields = (listOfNotNull(exchange.requestURI.rawQuery, body.takeIf { '=' in it && !it.startsWith("{") }))
            .flatMap { it.split('&') }
            .filter { '=' in it }
            .associate { it.substringBefore('=').decode() to it.substringAfter('=').decode() }
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val call = Call(exchange.requestMethod, path, token, fields)
        calls.add(call)
        val envelope = try {
            val (handler, match) = routes.firstNotNullOfOrNull { (regex, handler) ->
                regex.matchEntire("${call.method} ${call.path}")?.let { handler to it }
            } ?: throw Refused(NOT_FOUND, "not-found", "接口不存在")
            mapOf("code" to SUCCESS, "data" to handler(call, match), "sub_code" to "", "sub_msg" to "")
        } catch (refused: Refused) {
            mapOf("code" to refused.code, "data" to null, "sub_code" to refused.subCode, "sub_msg" to refused.message)
        }
        val bytes = gson.toJson(envelope).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")

}
