/*
 * Exercises the video call prepare step and its ringing page under Robolectric, with the streamer
 * signed in and an earlier, hung-up call with the user on record. route runs the page's router
 * interceptor on a plain host activity and captures the bundle it would proceed with, or null if
 * it started something else instead. ringingPage feeds that bundle to VideoCallPrepareAct, and
 * callMessages reads the video call messages in the user's C2C conversation. The tests check which
 * message types (1, 2, 4) are sent or received, the room the route creates, when the page
 * finishes, and the recharge alert shown when the user's balance is too low.
 */
package com.hh.emo.videocall.videocall

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service.IMService
import app.service2.VideoCallApi
import com.hh.emo.awaitUntil
import com.hh.emo.lib.res.chat.EmoChatCustomMessageWrapDto
import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto
import com.hh.emo.signInWith
import com.hh.emo.videocall.module.video_call_prepare.view.VideoCallPrepareAct
import com.hh.emo.videocall.module.video_call_prepare.view.VideoCallPrepareRouterInterceptor
import com.hh.emo.videocall.service.VideoCallServiceImpl
import com.xiaojinzi.component.impl.NavigatorImpl
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.support.Callable
import com.xiaojinzi.module.base.service.IMCustomMessageDto
import com.xiaojinzi.module.im.tx.service.IMServiceImpl_TX
import json.toJson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parser.MessageContentParser
import server.ApiServer
import server.UserRoutes
import server.VideoCallRoutes

/** The streamer calls a user back from an earlier call: the route step makes the room, the ringing page invites. */
@RunWith(RobolectricTestRunner::class)
class VideoCallPrepareTest {

    /**
     * The activity comes from ActivityScenario, so the rule only looks up its nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set in setUp: the ids that ApiServer.addUser returns.
     */
    private lateinit var user: String
    private lateinit var streamer: String
    /**
     * The key of the earlier call room that a call-back refers to.
     */
    private lateinit var origin: String

    @Before
    fun setUp() = runBlocking {
        ApiServer.start()
        // the videocall module's service table is not in this build yet
        val videoCall = VideoCallServiceImpl()
        // Lets ServiceManager lookups of VideoCallApi find this VideoCallServiceImpl.
        ServiceManager.register(VideoCallApi::class.java, object : Callable<VideoCallApi> {
            override fun get(): VideoCallApi = videoCall
        })
        streamer = ApiServer.addUser("小红", gender = "female", role = "streamer")
        // The streamer's per-call price, which the route step checks the user's balance against.
        ApiServer.users.getValue(streamer).addProperty("video_price", 30f)
        user = ApiServer.addUser("小蓝", gender = "male")
        origin = "origin-call"
        // The earlier call from the user to the streamer, in state "hangup", stored under origin.
        VideoCallRoutes.rooms[origin] = VideoCallRoutes.Room(origin, "room-0", user, streamer, "hangup")
        // Signing in as the streamer makes the page act as the streamer calling back.
        signInWith(ApiServer.issueToken(streamer))
    }

    /** Runs the page's route step on a host page with [extras]; returns the request it proceeded with, if any. */
    private fun route(host: ComponentActivity, extras: NavigatorImpl.() -> Unit): Bundle? {
        var proceeded: Bundle? = null
        Router.with(host).hostAndPath("videoCall/prepare")
            .apply(extras)
            .interceptors(VideoCallPrepareRouterInterceptor(), object : RouterInterceptor {
                override fun intercept(chain: RouterInterceptor.Chain) {
                    proceeded = chain.request().bundle
                }
            })
            .forward()
        // Ends when the chain reached the capture or the host started another activity instead, as
        // with the recharge alert. In that second case the result stays null.
        awaitUntil { proceeded != null || shadowOf(host).peekNextStartedActivity() != null }
        return proceeded
    }

    private fun routeCallBack(host: ComponentActivity): Bundle? = route(host) {
        putBoolean("isCallback", true)
        putString("targetUserId", user)
        putString("originChatRecordId", origin)
    }

    /**
     * The last 20 messages of the conversation "c2c_" plus the user's id. Only custom messages
     * that parse to video call messages are kept.
     */
    private fun callMessages(): List<EmoVideoCallMessageDto> = runBlocking {
        ServiceManager.requiredGet(IMService::class.java).getLastMessageListIgnoreError("c2c_$user", 20)
            .filterIsInstance<IMCustomMessageDto>()
            .mapNotNull { MessageContentParser.parse(it.content) as? EmoVideoCallMessageDto }
    }

    private fun ringingPage(extras: Bundle? = null): ActivityScenario<VideoCallPrepareAct> {
        // With a video_price of 30, balances of 100 let the route proceed; the last test shows
        // that 10 does not.
        UserRoutes.balances[user] = floatArrayOf(100f, 0f, 100f, 0f)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The !! fails the test if the route step did not proceed.
        val extras = extras ?: routeCallBack(host)!!
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val scenario = ActivityScenario.launch<VideoCallPrepareAct>(Intent(context, VideoCallPrepareAct::class.java).putExtras(extras))
        // The page is ready once it shows the user's name.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("小蓝").fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    /**
     * isFinishing is read on the activity's thread through onActivity.
     */
    private fun finishing(scenario: ActivityScenario<VideoCallPrepareAct>): Boolean {
        var finishing = false
        scenario.onActivity { finishing = it.isFinishing }
        return finishing
    }

    @Test
    fun callingInvitesTheUserAndCancelWithdrawsIt() {
        ringingPage().use { scenario ->
            compose.onNodeWithText("正在等待对方接受邀请…").assertExists()
            // The invite is sent after the page opens, so it is awaited.
            awaitUntil { callMessages().isNotEmpty() }
            // The newest room is the one the route step just created for this call-back.
            val room = VideoCallRoutes.rooms.getValue(VideoCallRoutes.roomOrder.last())
            // One message of type 1, the invite, carries that room's id as chatId.
            assertEquals(listOf(1), callMessages().map { it.type })
            assertEquals(room.id, callMessages()[0].chatId)
            compose.onNodeWithText("取消").performClick()
            awaitUntil { finishing(scenario) }
            // Cancelling adds a type 2 message after the invite.
            assertEquals(listOf(1, 2), callMessages().map { it.type })
            assertTrue(finishing(scenario))
        }
    }

    @Test
    fun theUserRefusingClosesThePage() {
        ringingPage().use { scenario ->
            awaitUntil { callMessages().isNotEmpty() }
            val invite = callMessages()[0]
            // Cast to the concrete IM service so that a message can be injected as if the user
            // sent it.
            val im = ServiceManager.requiredGet(IMService::class.java) as IMServiceImpl_TX
            // The invite is sent back as type 4, wrapped in EmoChatCustomMessageWrapDto with 2 and
            // serialized to JSON.
            im.receiveCustom(user, EmoChatCustomMessageWrapDto(2, invite.copy(type = 4)).toJson())
            awaitUntil { finishing(scenario) }
            assertTrue(finishing(scenario))
        }
    }

    @Test
    fun aCalledStreamerRefusingTellsTheCaller() {
        // the user's invitation to the streamer, as the IM brings it
        val room = VideoCallRoutes.Room("incoming-call", "room-1", user, streamer)
        VideoCallRoutes.rooms[room.id] = room
        // A type 1 invite naming the streamer, the user and this room.
        val invite = EmoVideoCallMessageDto(1, streamer, user, room.id)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // With invitedInfo in place of call-back extras, the route step proceeds to a page showing
        // an incoming call.
        val extras = route(host) { putParcelable("invitedInfo", invite) }!!
        ringingPage(extras).use { scenario ->
            compose.onNodeWithText("邀请你进行视频通话").assertExists()
            compose.onNodeWithText("接听").assertExists()
            compose.onNodeWithText("拒绝").performClick()
            awaitUntil { finishing(scenario) }
            assertTrue(finishing(scenario))
            // Exactly one message is sent: a type 4 refusal for the incoming room, with no invite
            // of its own.
            assertEquals(listOf(4 to room.id), callMessages().map { it.type to it.chatId })
        }
    }

    @Test
    fun aUserShortOfOneMinuteIsSentToRecharge() {
        // Below the video_price of 30, unlike the 100 that ringingPage sets.
        UserRoutes.balances[user] = floatArrayOf(10f, 0f, 10f, 0f)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The route step does not proceed.
        assertNull(routeCallBack(host))
        // The host starts the alert page instead.
        val alert = shadowOf(host).nextStartedActivity
        assertEquals("com.xiaojinzi.module.support.module.alert_dialog.view.AlertDialogAct", alert.component?.className)
        // No room is created for a call that was refused for balance.
        assertEquals(0, VideoCallRoutes.roomOrder.size)
    }
}
