/*
 * Robolectric tests of the call result page and the call records page, driven through their
 * Compose UI against the ApiServer. Each test first calls signIn, which starts the server and
 * signs in a fresh user, and only then adds users and chat records with CallMiscRoutes, since
 * those calls need the running server. A test then launches the result or history activity, waits
 * for text, clicks, and checks the server's stored chat (its score) or a route caught by
 * RouteRecorder. The result page asks for its data only after a delay, so those tests advance the
 * main looper clock by 2 s first.
 */
package com.hh.emo.videocall.callmisc

import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.hh.emo.awaitUntil
import com.hh.emo.signInWith
import com.hh.emo.videocall.module.video_call_history.view.VideoCallHistoryAct
import com.hh.emo.videocall.module.video_call_result.view.VideoCallResultAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import server.CallMiscRoutes

/** The call result page and the call records, through the app's pages and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CallRecordsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Starts the server, adds the user with the given role, signs in with a token issued for that
     * user and returns the new id; runBlocking keeps the test thread waiting until sign-in is
     * done.
     */
    private fun signIn(name: String, role: String = "user"): String = runBlocking {
        ApiServer.start()
        val id = ApiServer.addUser(name, role = role)
        signInWith(ApiServer.issueToken(id))
        id
    }

    /**
     * Matches substrings, so a label with more text around it still counts; times out with an
     * exception after 20 s.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun resultShowsTheCallsCostsAndSubmitsTheScoreOnClose() {
        val me = signIn("小蓝")
        val streamer = ApiServer.addUser("主播小美", role = "streamer")
        // chatTime 125 s is shown as 2:05 (2 min 5 s); the gift pair's first number, 10, is shown
        // as the gift cost, and 20 + 10 gives the total of 30.
        val chatId = CallMiscRoutes.addVideoChat(
            me, streamer, chatTime = 125, chatCost = 20f, arriveAmount = 12f, hangupBy = me, gifts = listOf(10f to 5f),
        )
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoCallResultAct::class.java).putExtra("chatId", chatId)
        ActivityScenario.launch<VideoCallResultAct>(intent).use { scenario ->
            // the page waits 2 s before it asks for the call's result
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            waitForText("通话时长：2:05")
            compose.onNodeWithText("用户挂断了通话").assertExists()
            compose.onNodeWithText("通话消费：20金币").assertExists()
            compose.onNodeWithText("礼物消费：10金币").assertExists()
            compose.onNodeWithText("合计消费：30金币").assertExists()
            // the fourth of the five stars (the clickable nodes without text), then close
            waitForText("请为本次通话评分")
            // Stars are the only clickable nodes without a Text property; this matcher plus
            // hasClickAction leaves the buttons with labels out.
            val noText = SemanticsMatcher("has no text") { it.config.getOrNull(SemanticsProperties.Text) == null }
            val stars = compose.onAllNodes(hasClickAction() and noText)
            // Waits for exactly five matches, so index 3 below is the fourth star in tree order.
            compose.waitUntil(5_000) { stars.fetchSemanticsNodes().size == 5 }
            // performScrollTo brings the star into view first, since the click needs it on screen.
            stars[3].performScrollTo().performClick()
            compose.onNodeWithText("关闭").performScrollTo().performClick()
            // The server's own record of the chat; its score field changes when the page submits,
            // so the test polls it.
            val chat = CallMiscRoutes.videoChats.first { it.id == chatId }
            awaitUntil { chat.score == 4 }
            assertEquals(4, chat.score)
            // the page closes once the score is in
            var finishing = false
            // isFinishing can only be read on the main thread inside onActivity, so a local
            // variable carries it out to the poll.
            awaitUntil { scenario.onActivity { finishing = it.isFinishing }; finishing }
            assertTrue(finishing)
        }
    }

    @Test
    fun resultOfACallThatNeverTookPlaceShowsTheError() {
        val me = signIn("小蓝")
        // A canceled chat has no settlement, so the page shows its error text instead of costs.
        val chatId = CallMiscRoutes.addVideoChat(me, ApiServer.addUser("主播小美", role = "streamer"), state = "canceled")
        val intent = Intent(ApplicationProvider.getApplicationContext(), VideoCallResultAct::class.java).putExtra("chatId", chatId)
        ActivityScenario.launch<VideoCallResultAct>(intent).use {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            waitForText("结算信息获取失败")
        }
    }

    @Test
    fun userScoresACallFromTheRecords() {
        val me = signIn("小蓝")
        val chatId = CallMiscRoutes.addVideoChat(me, ApiServer.addUser("主播小美", role = "streamer"), chatTime = 125, hangupBy = me)
        ActivityScenario.launch<VideoCallHistoryAct>(Intent(ApplicationProvider.getApplicationContext(), VideoCallHistoryAct::class.java)).use {
            waitForText("主播小美")
            // The records list formats the same 125 s as 2分05秒; clicking the record opens the
            // scoring dialog.
            compose.onNodeWithText("通话时长 2分05秒").performClick()
            waitForText("请为本次通话评分")
            // Here the stars carry content descriptions, so "4" picks the fourth star directly.
            compose.onNodeWithContentDescription("4").performClick()
            compose.onNodeWithText("提交").performClick()
            val chat = CallMiscRoutes.videoChats.first { it.id == chatId }
            awaitUntil { chat.score == 4 }
            assertEquals(4, chat.score)
        }
    }

    @Test
    fun streamerCallsBackAUserWhoseCallWasMissed() {
        // Created before the page opens so the call's prepare route is caught and failed, leaving
        // only its bundle to check.
        val recorder = RouteRecorder("videoCall/prepare")
        val me = signIn("主播小美", role = "streamer")
        val user = ApiServer.addUser("小蓝")
        // The signed-in streamer is the callee and the user the caller of this canceled chat.
        val chatId = CallMiscRoutes.addVideoChat(user, me, state = "canceled")
        ActivityScenario.launch<VideoCallHistoryAct>(Intent(ApplicationProvider.getApplicationContext(), VideoCallHistoryAct::class.java)).use {
            waitForText("小蓝")
            // Clicking a canceled record as the streamer starts a callback to that user.
            compose.onNodeWithText("对方已取消").performClick()
            awaitUntil { recorder.askedFor("videoCall/prepare") != null }
            val bundle = recorder.askedFor("videoCall/prepare")!!.bundle
            // The bundle names the caller as target, links the original record by chatId and flags
            // the call as a callback.
            assertEquals(user, bundle.getString("targetUserId"))
            assertEquals(chatId, bundle.getString("originChatRecordId"))
            assertEquals(true, bundle.getBoolean("isCallback"))
        }
    }
}
