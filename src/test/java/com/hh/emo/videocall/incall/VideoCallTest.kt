package com.hh.emo.videocall.incall

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service.IMService
import app.service2.AppApi
import com.hh.emo.awaitUntil
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import com.hh.emo.lib.res.chat.EmoChatCustomMessageWrapDto
import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto
import com.hh.emo.signInWith
import com.hh.emo.videocall.module.video_call.view.VideoCallAct
import com.xiaojinzi.component.impl.RouterCenter
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import com.xiaojinzi.component.impl.interceptor.ModuleInterceptorImpl
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.IMCustomMessageDto
import com.xiaojinzi.module.im.tx.service.IMServiceImpl_TX
import im.zego.zegoexpress.ZegoExpressEngine
import json.toJson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import parser.MessageContentParser
import server.ApiServer
import server.UserRoutes
import server.VideoCallRoutes
import java.util.concurrent.CopyOnWriteArrayList

/** The user's call to a streamer once she accepted: the room is joined with its token, she is shown, hanging up ends it. */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var user: String
    private lateinit var streamer: String

    /** The routes the page asks for (the result and recharge pages are other jobs'). */
    private val asked = CopyOnWriteArrayList<RouterRequest>()

    @Before
    fun setUp() = runBlocking {
        ApiServer.start()
        RouterCenter.register(object : ModuleInterceptorImpl() {
            override fun getHost() = "incallTest"
            override fun globalInterceptorList() = listOf(InterceptorBean(object : RouterInterceptor {
                override fun intercept(chain: RouterInterceptor.Chain) {
                    val request = chain.request()
                    if (listOf("videoCall/result", "user/recharge").any { request.uri.toString().endsWith(it) }) {
                        asked += request
                        chain.callback().onSuccess(RouterResult(request, request))
                    } else {
                        chain.proceed(request)
                    }
                }
            }, Int.MAX_VALUE))
        })
        streamer = ApiServer.addUser("小红", gender = "female", role = "streamer")
        ApiServer.users.getValue(streamer).addProperty("video_price", 30f)
        user = ApiServer.addUser("小蓝", gender = "male")
        UserRoutes.balances[user] = floatArrayOf(100f, 0f, 100f, 0f)
        signInWith(ApiServer.issueToken(user))
    }

    private fun sentCallMessages(): List<EmoVideoCallMessageDto> = runBlocking {
        ServiceManager.requiredGet(IMService::class.java).getLastMessageListIgnoreError("c2c_$streamer", 20)
            .filterIsInstance<IMCustomMessageDto>()
            .mapNotNull { MessageContentParser.parse(it.content) as? EmoVideoCallMessageDto }
    }

    @Test
    fun theCallJoinsTheRoomShowsThePeerAndHangingUpEndsIt() {
        // the room the ringing page made, with the token the server gave for it
        val room: ChatRoomWithTokenDto = runBlocking { ServiceManager.requiredGet(AppApi::class.java).createVideoCallRoom(streamer) }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(context, VideoCallAct::class.java).putExtra("inviter", room)
        ActivityScenario.launch<VideoCallAct>(intent).use { scenario ->
            awaitUntil { ZegoExpressEngine.getEngine()?.publishingStreamID != null }
            val engine = ZegoExpressEngine.getEngine()!!
            assertEquals(room.roomId, engine.roomID)
            assertEquals("rtc-${room.roomId}-$user", engine.roomConfig?.token)
            assertEquals(room.inviterStreamId, engine.publishingStreamID)
            compose.waitUntil(20_000) { compose.onAllNodesWithText("小红").fetchSemanticsNodes().isNotEmpty() }
            awaitUntil { engine.playingStreams.containsKey(room.inviteeStreamId) }
            // the first heartbeat starts the call: its first minute is paid at the streamer's price
            awaitUntil { UserRoutes.balances.getValue(user)[0] == 70f }


            compose.onNodeWithText("挂断").performClick()
            awaitUntil { asked.isNotEmpty() }
            assertEquals(listOf(6 to room.id), sentCallMessages().map { it.type to it.chatId })
            assertTrue(asked[0].uri.toString().endsWith("videoCall/result"))
            assertEquals(room.id, asked[0].bundle.getString("chatId"))
            assertEquals(streamer, asked[0].bundle.getString("targetUserId"))
            var finishing = false
            awaitUntil { scenario.onActivity { finishing = it.isFinishing }; finishing }
            assertTrue(finishing)
        }
        // the page is gone, its heartbeats stop: the server ends the call, hung up by the user
        val ended = VideoCallRoutes.rooms.getValue(room.id)
        awaitUntil { ended.state == "hangup" }
        assertEquals(user, ended.hangupBy)
    }

    @Test
    fun aBalanceShortOfTheFirstMinuteSendsTheUserToRecharge() {
        val room: ChatRoomWithTokenDto = runBlocking { ServiceManager.requiredGet(AppApi::class.java).createVideoCallRoom(streamer) }
        // spent elsewhere after the room was made
        UserRoutes.balances[user] = floatArrayOf(10f, 0f, 10f, 0f)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(context, VideoCallAct::class.java).putExtra("inviter", room)
        ActivityScenario.launch<VideoCallAct>(intent).use {
            awaitUntil { asked.isNotEmpty() }
            assertTrue(asked[0].uri.toString().endsWith("user/recharge"))
            compose.waitUntil(20_000) { compose.onAllNodesWithText("余额不足以进行视频通话，请先充值").fetchSemanticsNodes().isNotEmpty() }
            assertEquals(10f, UserRoutes.balances.getValue(user)[0])
        }
    }

    @Test
    fun theStreamerHangingUpEndsTheCall() {
        val room: ChatRoomWithTokenDto = runBlocking { ServiceManager.requiredGet(AppApi::class.java).createVideoCallRoom(streamer) }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(context, VideoCallAct::class.java).putExtra("inviter", room)
        ActivityScenario.launch<VideoCallAct>(intent).use { scenario ->
            compose.waitUntil(20_000) { compose.onAllNodesWithText("小红").fetchSemanticsNodes().isNotEmpty() }
            val im = ServiceManager.requiredGet(IMService::class.java) as IMServiceImpl_TX
            im.receiveCustom(streamer, EmoChatCustomMessageWrapDto(2, EmoVideoCallMessageDto(6, streamer, user, room.id)).toJson())
            awaitUntil { asked.isNotEmpty() }
            assertTrue(asked[0].uri.toString().endsWith("videoCall/result"))
            var finishing = false
            awaitUntil { scenario.onActivity { finishing = it.isFinishing }; finishing }
            assertTrue(finishing)
        }
    }

    @Test
    fun aCallTheServerEndedIsHungUp() {
        val room: ChatRoomWithTokenDto = runBlocking { ServiceManager.requiredGet(AppApi::class.java).createVideoCallRoom(streamer) }
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(context, VideoCallAct::class.java).putExtra("inviter", room)
        ActivityScenario.launch<VideoCallAct>(intent).use {
            compose.waitUntil(20_000) { compose.onAllNodesWithText("小红").fetchSemanticsNodes().isNotEmpty() }
            VideoCallRoutes.rooms.getValue(room.id).state = "hangup"
            // the page asks the server for the call's state every 6 s
            awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); asked.isNotEmpty() }
            assertTrue(asked[0].uri.toString().endsWith("videoCall/result"))
        }
    }
}
