// Stand-in for the app's HTTP API server, which can't be had here: a small local server on
// 127.0.0.1 that answers the endpoints the app calls from its own in-memory state, in the app's
// envelope {code, data, sub_code, sub_msg} (code 10000 = success). start() points the app's base
// URLs at it through the settings emo.baseUrl, emo.configBaseUrl and emo.testBaseUrl. It listens on
// the port of the setting emo.serverPort (the build reserves a free one and points the settings at it
// before the app starts), else on any free port.
package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Random
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object ApiServer {

    const val SUCCESS = 10000
    const val TOKEN_INVALID = 40001
    const val NOT_FOUND = 40400
    const val BAD_REQUEST = 40000
    const val FORBIDDEN = 40300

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

    /** The last SMS code sent to each phone, by purpose ("reg", "login", "bind", "reset"). */
    val sentCodes = ConcurrentHashMap<String, String>()

    /** Users signed in with WeChat, by WeChat account; and WeChat sign-ins waiting for a phone. */
    private val wechatAccounts = ConcurrentHashMap<String, String>()
    private val pendingWechatAuths = ConcurrentHashMap<String, String>()

    /** Accounts by phone: the user's uuid and password. */
    private val accounts = ConcurrentHashMap<String, Pair<String, String?>>()

    /** The home page's label tabs (id, name), each with its streamers (uuids) and banners. */
    val labels = CopyOnWriteArrayList<Pair<String, String>>()
    val labelStreamers = ConcurrentHashMap<String, MutableList<String>>()
    val labelBanners = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** Streamers that paid to be shown first, newest first. */
    val topped = CopyOnWriteArrayList<String>()

    /** Each user's feedbacks, oldest first: {id, content, created_at, and reply, replied_at once answered}. */
    val feedbacks = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** Each user's Alipay account for withdrawals: {id, account_no, true_name}. */
    val withdrawalAccounts = ConcurrentHashMap<String, Map<String, Any?>>()

    /**
     * Each user's balance changes, oldest first, as the server lists them: {title, description,
     * side ("incr" or "decr"), balance_total, created_at, and the videochat or gift it was for}.
     */
    val balanceLogs = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** The questions of the help page, in order: {id, question, answer}. */
    val helpers = CopyOnWriteArrayList<Map<String, Any?>>()

    /** The coins a new user is given once, and the users who had them. */
    @Volatile var registerAward = 30f
    val registerAwarded: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** A gift sent: who to whom, which gift (its name and image), how many and when (in seconds). */
    data class GiftOrder(
        val from: String, val to: String, val giftId: String, val name: String, val image: String, val count: Int,
        val createdAt: Long = System.currentTimeMillis() / 1000,
    )

    /** Every gift sent, in order. */
    val giftOrders = CopyOnWriteArrayList<GiftOrder>()

    /** Each user's blacklist, oldest first: (record id, blocked user's uuid). */
    val blacklists = ConcurrentHashMap<String, MutableList<Pair<String, String>>>()

    /** The users each user invited, in order, with the income each invited user brought. */
    val invitations = ConcurrentHashMap<String, MutableList<Pair<String, Float>>>()

    /** Every call received, in order. */
    val calls = CopyOnWriteArrayList<Call>()

    private val routes = mutableListOf<Pair<Regex, (Call, MatchResult) -> Any?>>()

    /** Answers [method] requests to paths matching [pattern] with what [handler] returns as data. */
    fun route(method: String, pattern: String, handler: (Call, MatchResult) -> Any?) {
        routes.add(Regex("$method $pattern") to handler)
    }

    init {
        route("GET", "v1/labels") { _, _ -> labels.map { (id, name) -> mapOf("id" to id, "name" to name) } }
        route("GET", "v1/labels/active/streamers") { call, _ ->
            page(call, ordered(users.values.filter { it.get("role").asString == "streamer" }.map { it.get("uuid").asString }).map(::homeItem))
        }
        route("GET", "v1/labels/([^/]+)/streamers") { call, match ->
            val streamers = labelStreamers[match.groupValues[1]] ?: throw Refused(NOT_FOUND, "label-not-found", "标签不存在")
            page(call, ordered(streamers).map(::homeItem))
        }
        route("GET", "v1/labels/([^/]+)/banners") { _, match -> labelBanners[match.groupValues[1]].orEmpty() }
        route("POST", "v1/streamers/([^/]+)/actions/top") { call, match ->
            userOf(call)
            val uuid = match.groupValues[1]
            if (!users.containsKey(uuid)) throw Refused(NOT_FOUND, "user-not-found", "用户不存在")
            topped.remove(uuid)
            topped.add(0, uuid)
            null
        }
        route("GET", "v1/search") { call, _ ->
            val keywords = call.fields["keywords"].orEmpty()
            page(call, users.values.filter { keywords.isNotEmpty() && (it.get("nickname")?.asString.orEmpty().contains(keywords) || it.get("uuid").asString == keywords) }.map(::withOnlineState))
        }
        route("GET", "v1/user/feedbacks") { call, _ -> page(call, feedbacks[userOf(call)].orEmpty().reversed()) }
        route("POST", "v1/user/feedbacks") { call, _ ->
            val content = call.field("content").trim()
            if (content.isEmpty()) throw Refused(BAD_REQUEST, "content-empty", "反馈内容不能为空")
            feedbacks.getOrPut(userOf(call)) { CopyOnWriteArrayList() }.add(
                mapOf("id" to UUID.randomUUID().toString(), "content" to content, "created_at" to System.currentTimeMillis() / 1000),
            )
            null
        }
        route("GET", "v1/user/account") { call, _ -> mapOf("account" to withdrawalAccounts[userOf(call)]) }
        route("POST", "v1/user/account") { call, _ ->
            val userId = userOf(call)
            val accountNo = call.field("account_no").trim()
            val trueName = call.field("true_name").trim()
            if (accountNo.isEmpty() || trueName.isEmpty()) throw Refused(BAD_REQUEST, "param-invalid", "姓名和账号不能为空")
            withdrawalAccounts[userId] = mapOf("id" to userId, "account_no" to accountNo, "true_name" to trueName)
            null
        }
        route("GET", "v1/user/balance-logs") { call, _ -> page(call, balanceLogs[userOf(call)].orEmpty().reversed()) }
        route("GET", "v1/helpers") { _, _ -> helpers.toList() }
        route("GET", "v1/user/register-award") { call, _ ->
            mapOf("is_received" to registerAwarded.contains(userOf(call)), "award" to registerAward)
        }
        route("POST", "v1/user/register-award") { call, _ ->
            val userId = userOf(call)
            // The award is given once per user.
            if (!registerAwarded.add(userId)) throw Refused(BAD_REQUEST, "award-received", "您已领取过新人奖励")
            balanceLogs.getOrPut(userId) { CopyOnWriteArrayList() }.add(
                mapOf(
                    "title" to "新人奖励", "description" to "注册赠送金币", "side" to "incr",
                    "balance_total" to registerAward, "created_at" to System.currentTimeMillis() / 1000,
                ),
            )
            mapOf("is_received" to true, "award" to registerAward)
        }
        route("GET", "v1/users/([^/]+)/gifts") { call, match ->
            val uuid = match.groupValues[1]
            // side 1: the gifts the user received; side 2: the gifts the user sent
            val orders = when (call.fields["side"]) {
                "1" -> giftOrders.filter { it.to == uuid }
                "2" -> giftOrders.filter { it.from == uuid }
                else -> throw Refused(BAD_REQUEST, "side-invalid", "参数错误")
            }
            orders.groupBy { it.giftId }.map { (giftId, sameGift) ->
                mapOf("id" to giftId, "image" to sameGift.first().image, "name" to sameGift.first().name, "count" to sameGift.sumOf { it.count })
            }
        }
        route("GET", "v1/user/blacklists") { call, _ ->
            page(call, blacklists[userOf(call)].orEmpty().reversed().map { (id, target) -> mapOf("id" to id, "blacked" to users[target]) })
        }
        route("POST", "v1/user/blacklists") { call, _ ->
            val owner = userOf(call)
            val target = call.field("uuid")
            if (users[target] == null) throw Refused(NOT_FOUND, "user-not-found", "用户不存在")
            val list = blacklists.getOrPut(owner) { CopyOnWriteArrayList() }
            if (list.none { it.second == target }) list.add(UUID.randomUUID().toString() to target)
            null
        }
        route("DELETE", "v1/user/blacklists/([^/]+)") { call, match ->
            val removed = blacklists[userOf(call)]?.removeIf { it.first == match.groupValues[1] } ?: false
            if (!removed) throw Refused(NOT_FOUND, "black-not-found", "该用户不在黑名单中")
            null
        }
        route("GET", "v2/user/share-users") { call, _ ->
            page(call, invitations[userOf(call)].orEmpty().map { (uuid, amount) -> mapOf("user" to users[uuid], "amount" to amount) })
        }
        route("POST", "v1/sms/sendRegCode") { call, _ -> sendCode("reg", call) }
        route("POST", "v1/sms/sendLoginCode") { call, _ -> sendCode("login", call) }
        route("POST", "v1/sms/sendBindCode") { call, _ -> sendCode("bind", call) }
        route("POST", "v1/sms/sendResetPassCode") { call, _ -> sendCode("reset", call) }
        route("POST", "v1/auth/mobile/register") { call, _ ->
            checkCode("reg", call)
            val mobile = call.field("mobile")
            if (accounts[mobile]?.second != null) throw Refused(BAD_REQUEST, "mobile-registered", "该手机号已注册")
            accounts[mobile] = accountOf(mobile) to call.field("password")
            null
        }
        route("POST", "v1/auth/mobile/loginByCode") { call, _ ->
            checkCode("login", call)
            mapOf("token" to issueToken(accountOf(call.field("mobile"))))
        }
        route("POST", "v1/auth/mobile/loginByPass") { call, _ ->
            val account = accounts[call.field("mobile")]
            if (account?.second == null || account.second != call.field("password")) {
                throw Refused(BAD_REQUEST, "password-invalid", "手机号或密码错误")
            }
            mapOf("token" to issueToken(account.first))
        }
        route("POST", "v1/auth/resetPass") { call, _ ->
            checkCode("reset", call)
            val mobile = call.field("mobile")
            val account = accounts[mobile] ?: throw Refused(BAD_REQUEST, "mobile-unregistered", "该手机号未注册")
            accounts[mobile] = account.first to call.field("password")
            null
        }
        route("POST", "v1/auth/token/refresh") { call, _ ->
            val userId = call.token?.let { tokens.remove(it) ?: expiredTokens.remove(it) }
                ?: throw Refused(TOKEN_INVALID, "token-invalid", "登录已失效")
            mapOf("token" to issueToken(userId))
        }
        // Cancels the caller's account: its tokens stop working and its phone or WeChat signs in as a new user.
        route("POST", "v1/auth/logoff") { call, _ ->
            val userId = userOf(call)
            tokens.values.removeIf { it == userId }
            expiredTokens.values.removeIf { it == userId }
            accounts.values.removeIf { it.first == userId }
            wechatAccounts.values.removeIf { it == userId }
            null
        }
        route("GET", "v1/user/getInfo") { call, _ -> users[userOf(call)] }
        route("PUT", "v1/users/([^/]+)") { call, match ->
            val uuid = match.groupValues[1]
            if (userOf(call) != uuid) throw Refused(FORBIDDEN, "not-owner", "无权修改该用户")
            val user = users[uuid] ?: throw Refused(NOT_FOUND, "user-not-found", "用户不存在")
            call.fields["gender"]?.let { gender ->
                if (gender != "male" && gender != "female") throw Refused(BAD_REQUEST, "gender-invalid", "性别不正确")
                // The gender is chosen once.
                if (!user.get("gender").isJsonNull) throw Refused(BAD_REQUEST, "gender-set", "性别已设置，不能修改")
                user.addProperty("gender", gender)
            }
            call.fields["nickname"]?.let { user.addProperty("nickname", it) }
            call.fields["signature"]?.let { user.addProperty("signature", it) }
            call.fields["video_price"]?.let { UaRoutes.setVideoPrice(user, it) }
            call.fields["avatar"]?.let { avatar ->
                if (avatar.isBlank()) throw Refused(BAD_REQUEST, "avatar-empty", "头像不能为空")
                user.addProperty("avatar", avatar)
            }
            // The birthday comes in seconds and can't be in the future.
            call.fields["birthday"]?.let { birthday ->
                val seconds = birthday.toLongOrNull()
                if (seconds == null || seconds > System.currentTimeMillis() / 1000) throw Refused(BAD_REQUEST, "birthday-invalid", "生日不正确")
                user.addProperty("birthday", seconds)
            }
            null
        }
        route("POST", "v1/auth/wechat/login") { call, _ ->
            // A WeChat code stands for one WeChat account; a new account first binds a phone.
            val openId = "wx:" + call.field("code")
            val userId = wechatAccounts[openId]
            if (userId != null) {
                mapOf("token" to mapOf("token" to issueToken(userId)), "auth" to null)
            } else {
                val authId = UUID.randomUUID().toString()
                pendingWechatAuths[authId] = openId
                mapOf("token" to null, "auth" to mapOf("id" to authId))
            }
        }
        route("POST", "v1/auth/wechat/bindMobile") { call, _ ->
            val openId = pendingWechatAuths[call.field("auth_id")]
                ?: throw Refused(BAD_REQUEST, "auth-invalid", "授权已失效，请重新登录")
            checkCode("bind", call)
            val userId = accountOf(call.field("mobile"))
            pendingWechatAuths.remove(call.field("auth_id"))
            wechatAccounts[openId] = userId
            mapOf("token" to issueToken(userId))
        }
        route("GET", "v1/user/im/getSig") { call, _ ->
            val userId = userOf(call)
            mapOf("im_app_id" to "1400000001", "sig" to "sig-$userId-${UUID.randomUUID()}")
        }
        UserRoutes.register(this)
        SettingRoutes.register(this)
        Ub1Routes.register(this)
        Uc2Routes.register(this)
        UdRoutes.register(this)
        HaRoutes.register(this)
        UaRoutes.register(this)
        Ub2Routes.register(this)
        HbRoutes.register(this)
        Uc1Routes.register(this)
        SqRoutes.register(this)
        ChatRoutes.register(this)
        SayHelloRoutes.register(this)
        // the call records and matches, over VideoCallRoutes' calls
        CallMiscRoutes.register(this)
        VideoCallRoutes.register(this)
        WordFilterRoutes.register(this)
        ConfigRoutes.register(this)
    }

    private fun sendCode(purpose: String, call: Call): Any? {
        val mobile = call.field("mobile")
        if (!Regex("1\\d{10}").matches(mobile)) throw Refused(BAD_REQUEST, "mobile-invalid", "手机号格式不正确")
        sentCodes["$purpose:$mobile"] = (100000 + Random().nextInt(900000)).toString()
        return null
    }

    /** Checks and uses up the code sent to the call's phone for [purpose]. */
    private fun checkCode(purpose: String, call: Call) {
        val key = "$purpose:${call.field("mobile")}"
        if (sentCodes[key] == null || sentCodes[key] != call.field("code")) {
            throw Refused(BAD_REQUEST, "code-invalid", "验证码错误")
        }
        sentCodes.remove(key)
    }

    /** The account of the call's phone, created on first sign-in. */
    private fun accountOf(mobile: String): String =
        accounts.getOrPut(mobile) { addUser("用户${mobile.takeLast(4)}") to null }.first

    /** The value of a request field; refused when it is missing. */
    fun Call.field(name: String): String =
        fields[name] ?: throw Refused(BAD_REQUEST, "param-missing", "缺少参数 $name")

    /** One page of [items], as the server pages lists: {data, currentPage, perPage, total}. */
    fun <T> page(call: Call, items: List<T>): Map<String, Any> {
        val page = call.fields["page"]?.toIntOrNull() ?: 1
        val limit = call.fields["limit"]?.toIntOrNull() ?: 20
        return mapOf(
            "data" to items.drop((page - 1) * limit).take(limit),
            "currentPage" to page, "perPage" to limit, "total" to items.size,
        )
    }

    /** A streamer as a home-list item. */
    private fun homeItem(uuid: String): Map<String, Any?> = users.getValue(uuid).let {
        mapOf(
            "uuid" to uuid, "nickname" to it.get("nickname")?.asString, "photo" to it.get("photo")?.asString,
            "state" to onlineState(uuid), "video_price" to it.get("video_price")?.asFloat,
            "location" to it.get("location")?.asString, "is_vip" to it.get("is_vip").asBoolean,
        )
    }

    /** A copy of the user [json] whose state is the user's online state ([onlineState]). */
    fun withOnlineState(json: JsonObject): JsonObject =
        json.deepCopy().also { it.addProperty("state", onlineState(it.get("uuid").asString)) }

    /** The users signed in to the IM now (the IM stand-in tells its logins and logouts). */
    val imOnline: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** A user's online state: in a started call "chatting", signed in to the IM "online", else "offline". */
    fun onlineState(uuid: String): String = when {
        VideoCallRoutes.rooms.values.any { (it.from == uuid || it.to == uuid) && it.startedAt != 0L && it.state != "hangup" } -> "chatting"
        uuid in imOnline -> "online"
        else -> "offline"
    }

    /** Topped streamers first, then the others in their order. */
    private fun ordered(uuids: List<String>) = uuids.sortedBy { topped.indexOf(it).let { i -> if (i < 0) Int.MAX_VALUE else i } }

    /** Adds a label tab with its streamers; returns the label id. */
    fun addLabel(name: String, streamers: List<String>): String {
        val id = (labels.size + 1).toString()
        labels.add(id to name)
        labelStreamers[id] = CopyOnWriteArrayList(streamers)
        labelBanners[id] = CopyOnWriteArrayList()
        return id
    }

    /** The user whose valid token the call carries; refused with 40001 otherwise. */
    fun userOf(call: Call): String =
        call.token?.let { tokens[it] } ?: throw Refused(TOKEN_INVALID, "token-invalid", "登录已失效")

    /** Creates a user with [nickname] and returns its uuid. */
    /** Each user's place in the order users were added (created_at has whole seconds only). */
    private val addedOrder = ConcurrentHashMap<String, Long>()
    private val added = java.util.concurrent.atomic.AtomicLong()

    /** The later [uuid] was added, the larger; for newest-first lists. */
    fun addedOrder(uuid: String): Long = addedOrder[uuid] ?: 0

    fun addUser(nickname: String, gender: String? = null, role: String = "user"): String {
        val uuid = UUID.randomUUID().toString().replace("-", "").take(16)
        addedOrder[uuid] = added.incrementAndGet()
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

    /** Registers [mobile] with [password] (a new user unless the phone has one); returns the uuid. */
    fun addAccount(mobile: String, password: String): String =
        accountOf(mobile).also { accounts[mobile] = it to password }

    /** Whether [password] now opens the account of [mobile]. */
    fun passwordOf(mobile: String): String? = accounts[mobile]?.second

    /** A new valid token for [userId]. */
    fun issueToken(userId: String): String =
        UUID.randomUUID().toString().also { tokens[it] = userId }

    /** Makes [token] expire, as the server's tokens do after a while. */
    fun expireToken(token: String) {
        tokens.remove(token)?.let { expiredTokens[token] = it }
    }

    /** Ends the session of [token] on the server side: it neither works nor refreshes. */
    fun revoke(token: String) {
        tokens.remove(token)
        expiredTokens.remove(token)
    }

    /** Starts the server once (on emo.serverPort, else a free port) and points the app at it; returns its base URL. */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", Integer.getInteger("emo.serverPort", 0)), 0).apply {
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
            handler(call, match).let { if (it is ByteArray) it else mapOf("code" to SUCCESS, "data" to it, "sub_code" to "", "sub_msg" to "") }
        } catch (refused: Refused) {
            mapOf("code" to refused.code, "data" to null, "sub_code" to refused.subCode, "sub_msg" to refused.message)
        }
        // a file (ByteArray) goes out as it is, as plain text
        val bytes = envelope as? ByteArray ?: gson.toJson(envelope).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (envelope is ByteArray) "text/plain; charset=utf-8" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun String.decode() = URLDecoder.decode(this, "UTF-8")

}
