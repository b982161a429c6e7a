/*
 * Covers the free video card and the random video match under Robolectric against ApiServer. Each
 * test signs in a fresh user or streamer and opens a page. The other side of a match is played by
 * `post`, which calls the server routes with that side's token. Messages the server queued in
 * `CallMiscRoutes.imMessages` for the signed-in user are pushed into the app's IM flow by
 * `deliverImMessages`. `RouteRecorder` captures the navigation to the call page, whose bundle is
 * then checked against the match record.
 */
package com.hh.emo.videocall.callmisc

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import com.hh.emo.home.module.main.view.MainAct
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service.IMService
import app.service.SendStatus
import app.service2.AppCacheService
import com.hh.emo.awaitUntil
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import com.hh.emo.signInWith
import com.hh.emo.videocall.module.video_card_use.view.VideoCardUseAct
import com.hh.emo.videocall.module.video_match.view.RallaLiaAct
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.IMCustomMessageDto
import feedback.ChatEntryType
import gift.model.DisplayMode
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import server.CallMiscRoutes
import server.HbRoutes
import server.Uc1Routes

/** The free video card and the random video match, through the app's pages and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CallMatchTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The server's base URL. `post` appends paths with no leading slash to it.
     */
    private lateinit var base: String
    /**
     * Set by `signIn`; `deliverImMessages` picks the messages addressed to this id.
     */
    private lateinit var userId: String

    @Before
    fun start() {
        base = ApiServer.start()
    }

    /** Signs in a new user named [name]; returns its token. */
    private fun signIn(name: String, role: String = "user"): String = runBlocking {
        // The role defaults to "user"; both tests that sign in a streamer pass it explicitly.
        userId = ApiServer.addUser(name, role = role)
        // A signed-in streamer is given the match permission up front.
        if (role == "streamer") Uc1Routes.permissions[userId] = mutableSetOf("accept_video_chat_match")
        // The token is returned after the app has signed in with it.
        ApiServer.issueToken(userId).also { signInWith(it) }
    }

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** A streamer allowed to take match orders; returns (id, token). */
    private fun matchingStreamer(name: String): Pair<String, String> {
        // This streamer is never signed in to the app; its token lets `post` act for it from
        // outside.
        val id = ApiServer.addUser(name, role = "streamer")
        Uc1Routes.permissions[id] = mutableSetOf("accept_video_chat_match")
        return id to ApiServer.issueToken(id)
    }

    /** A [path] the other side's app calls with its [token]. */
    private fun post(token: String, path: String) {
        // The path is appended as is, so callers pass "v1/..." with no leading slash.
        val connection = URL("$base$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.setRequestProperty("Authorization", "Bearer $token")
        // Reading `responseCode` sends the request. Any status but 200, or a body without
        // `"code":10000`, fails the test.
        assertEquals(200, connection.responseCode)
        assert(connection.inputStream.readBytes().decodeToString().contains("\"code\":10000"))
    }

    /** The IM delivers the custom messages the server sent the signed-in user. */
    private fun deliverImMessages() {
        // The cast holds only if the service exposes a `MutableSharedFlow`; otherwise a
        // `ClassCastException` is thrown here.
        @Suppress("UNCHECKED_CAST")
        val incoming = ServiceManager.requiredGet(IMService::class.java).receiveNewCustomMessageEventObservableDto as MutableSharedFlow<IMCustomMessageDto>
        // Every queued message for the signed-in user is emitted on each call, including ones
        // emitted before. `tryEmit` does not suspend, and its result is not checked.
        CallMiscRoutes.imMessages.filter { it.first == userId }.forEach { (to, content) ->
            incoming.tryEmit(IMCustomMessageDto(SendStatus.SendSuccess, System.currentTimeMillis(), false, null, "admin", to, false, false, content))
        }
    }

    @Test
    fun theFreeVideoCardIsShownAndUsedForARandomMatch() {
        signIn("小蓝")
        // The recorder is created before any tap, so that it sees the navigation.
        val recorder = RouteRecorder("videoCall/Match")
        HbRoutes.videoCards[userId] = 1
        // The cache is refreshed after the server holds one card, so the page can show "剩余1张".
        ServiceManager.requiredGet(AppCacheService::class.java).refreshVideoCardInfo(0)
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoCardUseAct::class.java).putExtra("from", ChatEntryType.CHAT_UP)
        ActivityScenario.launch<VideoCardUseAct>(intent).use {
            waitForText("剩余1张")
            compose.onNodeWithText("打招呼成功，送你一张免费视频卡").assertExists()
            compose.onNodeWithText("去使用").performClick()
            awaitUntil { recorder.askedFor("videoCall/Match") != null }
            assertNotNull(recorder.askedFor("videoCall/Match"))
        }
    }

    @Test
    fun aStreamerTakesTheMatchAndTheCallIsAskedFor() {
        signIn("小蓝")
        val recorder = RouteRecorder("videoCall/main")
        val (streamer, streamerToken) = matchingStreamer("主播小美")
        ActivityScenario.launch<RallaLiaAct>(Intent(ApplicationProvider.getApplicationContext(), RallaLiaAct::class.java)).use {
            waitForText("正在为你匹配主播")
            // Opening the page alone is expected to create the match order on the server.
            awaitUntil { CallMiscRoutes.matches.any { it.user == userId } }
            val match = CallMiscRoutes.matches.single { it.user == userId }
            // the streamer heard of the order and takes it; the user's app hears of that over IM
            assert(CallMiscRoutes.imMessages.any { it.first == streamer && match.id in it.second })
            // The streamer accepts through its own token; the app learns of it only once the IM
            // messages are delivered.
            post(streamerToken, "v1/video-chat-matches/${match.id}/actions/accept")
            deliverImMessages()
            waitForText("匹配成功")
            waitForText("主播小美")
            // After the app has shown the success, the match must be in state "acked".
            assertEquals("acked", match.state)
            // after two seconds on the success the call page is asked for, with the match's room
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            awaitUntil { recorder.askedFor("videoCall/main") != null }
            val bundle = recorder.askedFor("videoCall/main")!!.bundle
            assertEquals(DisplayMode.VideoCard, bundle.getSerializable("videoMode"))
            @Suppress("DEPRECATION")
            val room = bundle.getParcelable<ChatRoomWithTokenDto>("inviter")!!
            // On the user's side the room is under "inviter": its id must be the match's video
            // chat, with the streamer as invitee.
            assertEquals(match.videoChat, room.id)
            assertEquals(streamer, room.invitee)
        }
    }

    @Test
    fun aMatchNobodyTakesFailsAfterFifteenSecondsAndCanBeRetried() {
        signIn("小蓝")
        ActivityScenario.launch<RallaLiaAct>(Intent(ApplicationProvider.getApplicationContext(), RallaLiaAct::class.java)).use {
            waitForText("正在为你匹配主播")
            // Advancing the clock 15 seconds with no acceptance must turn the page to its failure
            // state.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
            waitForText("暂时没有匹配到主播")
            compose.onNodeWithText("重新匹配").performClick()
            waitForText("正在为你匹配主播")
            awaitUntil { CallMiscRoutes.matches.count { it.user == userId } == 2 }
            // the first request is given up for the new one
            assertEquals(listOf("canceled", "matching"), CallMiscRoutes.matches.filter { it.user == userId }.map { it.state })
        }
    }

    @Test
    fun aStreamerTakesAMatchOrderFromTheSquareAndTheCallIsAskedFor() {
        // Here `userId` becomes the signed-in streamer, whom the accepted match must name.
        signIn("主播小美", role = "streamer")
        val recorder = RouteRecorder("videoCall/main")
        val user = ApiServer.addUser("小蓝")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<MainAct>(Intent(context, MainAct::class.java)).use {
            waitForText("广场")
            // Several nodes carry this text; the first is tapped.
            compose.onAllNodesWithText("广场").onFirst().performClick()
            waitForText("排行榜")
            compose.waitForIdle()
            compose.onAllNodesWithText("抢单").onFirst().performClick()
            // the streamer may take orders: the (empty) list shows
            waitForText("暂无订单")
            // a user asks for a match; the order reaches the streamer's app over IM
            post(ApiServer.issueToken(user), "v1/video-chat-matches")
            // `post` returns after the server answered, so the match already exists and `single`
            // finds exactly one.
            val match = CallMiscRoutes.matches.single { it.user == user }
            deliverImMessages()
            waitForText("ID: $user")
            // The unmerged tree exposes the row's inner texts, so this picks the take button whose
            // sibling shows this user's id.
            compose.onNode(hasText("抢单") and hasAnySibling(hasText("ID: $user")), useUnmergedTree = true).performClick()
            awaitUntil { match.state == "accepted" }
            assertEquals(userId, match.streamer)
            // two seconds after the room came the call page is asked for, with the match's room
            awaitUntil {
                // The clock is advanced in 200 ms steps inside the poll, so the delayed navigation
                // fires while the recorder is checked.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
                recorder.askedFor("videoCall/main") != null
            }
            val bundle = recorder.askedFor("videoCall/main")!!.bundle
            assertEquals(DisplayMode.VideoCard, bundle.getSerializable("videoMode"))
            @Suppress("DEPRECATION")
            assertEquals(match.videoChat, bundle.getParcelable<ChatRoomWithTokenDto>("invitee")!!.id)
        }
    }
}
