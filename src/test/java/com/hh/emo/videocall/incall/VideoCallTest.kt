/*
 * Robolectric tests of the in-call activity, run against the ApiServer, the Zego engine and the IM
 * service. setUp starts the server, registers a router interceptor that records the result,
 * recharge and gift-send routes in asked and reports success without opening them, and seeds a
 * streamer priced at 30 coins per minute and a user with 100 coins, signed in. Most tests create a
 * room through AppApi, launch VideoCallAct with the room under the "inviter" or "invitee" extra,
 * and wait for the peer's name. They then drive the page and check the engine's room, streams and
 * broadcasts, the coins in UserRoutes, the room in VideoCallRoutes, and asked in the order the
 * page navigated.
 */
package com.hh.emo.videocall.incall

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import beauty2.BeautyRepository
import com.hh.emo.lib.res.chat.VideoCallMessageDto
import com.hh.emo.lib.res.chat.VideoCallMessageWrapDto
import com.hh.emo.user.module.gift_send.view.GiftSendAct
import com.hh.emo.user.module.report1.view.Report1Act
import com.hh.emo.videocall.module.video_call_history.view.VideoCallHistoryAct
import kotlinx.coroutines.flow.first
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
import org.junit.Assert.assertFalse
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

/**
 * The user's call to a streamer once she accepted, on the in-call page: the room is joined with its
 * token, she is shown, hanging up ends it; the beauty menu, room messages, gifts, the report entry and
 * the countdown of a short balance.
 */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {

    /**
     * The empty rule hosts no activity itself, so the Compose finders work on whatever activity
     * each test launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Both are ids returned by ApiServer.addUser and are set again in setUp before every test.
     */
    private lateinit var user: String
    private lateinit var streamer: String

    /** The routes the page asks for (the result and recharge pages are other jobs'). */
    private val asked = CopyOnWriteArrayList<RouterRequest>()

    @Before
    fun setUp() = runBlocking {
        ApiServer.start()
        // Registered before each test with priority Int.MAX_VALUE. For the three routes it reports
        // success with the request as the result, so the page carries on as if the page had opened
        // while nothing starts; any other route proceeds.
        RouterCenter.register(object : ModuleInterceptorImpl() {
            override fun getHost() = "incallTest"
            override fun globalInterceptorList() = listOf(InterceptorBean(object : RouterInterceptor {
                override fun intercept(chain: RouterInterceptor.Chain) {
                    val request = chain.request()
                    if (listOf("videoCall/result", "user/recharge", "user/giftSend").any { request.uri.toString().endsWith(it) }) {
                        asked += request
                        chain.callback().onSuccess(RouterResult(request, request))
                    } else {
                        chain.proceed(request)
                    }
                }
            }, Int.MAX_VALUE))
        })
        streamer = ApiServer.addUser("小红", gender = "female", role = "streamer")
        // The price every minute is charged at: the first heartbeat takes 30 of the user's 100
        // coins, leaving 70.
        ApiServer.users.getValue(streamer).addProperty("video_price", 30f)
        user = ApiServer.addUser("小蓝", gender = "male")
        // The tests read index 0 as the coins the calls are paid from.
        UserRoutes.balances[user] = floatArrayOf(100f, 0f, 100f, 0f)
        // Signed in as the user by default; the report test signs in again as the streamer.
        signInWith(ApiServer.issueToken(user))
    }


    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** The room the ringing page makes for the user's call to the streamer, with the token the server gave. */
    private fun callRoom(): ChatRoomWithTokenDto =
        runBlocking { ServiceManager.requiredGet(AppApi::class.java).createVideoCallRoom(streamer) }

    /** The in-call page as the router opens it for [room] ([side]: "inviter" or "invitee"), once the peer [peer] shows. */
    private fun inCall(room: ChatRoomWithTokenDto, side: String = "inviter", peer: String = "小红"): ActivityScenario<VideoCallAct> {
        // The extra's key tells the page which side of the call it is on; the peer's name showing
        // marks the page as ready.
        val scenario = ActivityScenario.launch<VideoCallAct>(Intent(context, VideoCallAct::class.java).putExtra(side, room))
        compose.waitUntil(20_000) { compose.onAllNodesWithText(peer).fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** The round buttons right of the action bar's "说点什么…": recharge, gift, more. */
    private fun actionBarButton(index: Int) {
        val hint = compose.onNodeWithText("说点什么…").fetchSemanticsNode().boundsInRoot
        // withIndex keeps each node's position in the full clickable list, so the pick below maps
        // back to the same query. A button counts when its left edge is at or right of the hint's
        // right edge and its vertical centre is within 4 px of the hint's; sorting by left edge
        // makes index 0 recharge, 1 gift and 2 more.
        val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .withIndex()
            .filter { (_, node) -> node.boundsInRoot.left >= hint.right && kotlin.math.abs(node.boundsInRoot.center.y - hint.center.y) < 4f }
            .sortedBy { (_, node) -> node.boundsInRoot.left }
        compose.onAllNodes(hasClickAction())[buttons[index].index].performClick()
    }

    /** Clicks the clickable node above the text [name] (an icon with its name under it). */
    private fun clickIconOf(name: String) {
        // useUnmergedTree finds the label even when its text is merged into a clickable parent.
        val label = compose.onNodeWithText(name, useUnmergedTree = true).fetchSemanticsNode().boundsInRoot
        compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .indexOfFirst {
                // The icon is the first clickable node centred within 4 px of the label, ending no
                // more than 1 px below the label's top and less than 30 px above it; with no match
                // the index is -1 and the lookup throws.
                kotlin.math.abs(it.boundsInRoot.center.x - label.center.x) < 4f &&
                    it.boundsInRoot.bottom <= label.top + 1f && label.top - it.boundsInRoot.bottom < 30f
            }
            .let { compose.onAllNodes(hasClickAction())[it].performClick() }
    }

    /**
     * Sliders are the nodes that expose the SetProgress action.
     */
    private val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)

    private fun sentCallMessages(): List<EmoVideoCallMessageDto> = runBlocking {
        // Reads the last 20 messages of the conversation "c2c_" plus the streamer's id, keeps
        // custom ones and parses each; mapNotNull drops any content that does not parse to a call
        // message.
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
            // The token the server issued for this room and user, passed through to the room
            // config.
            assertEquals("rtc-${room.roomId}-$user", engine.roomConfig?.token)
            assertEquals(room.inviterStreamId, engine.publishingStreamID)
            compose.waitUntil(20_000) { compose.onAllNodesWithText("小红").fetchSemanticsNodes().isNotEmpty() }
            // Playing the invitee's stream is the streamer's video shown to the user.
            awaitUntil { engine.playingStreams.containsKey(room.inviteeStreamId) }
            // the first heartbeat starts the call: its first minute is paid at the streamer's price
            awaitUntil { UserRoutes.balances.getValue(user)[0] == 70f }


            // Clicking hang up sends one call message, navigates to the result route and finishes
            // the page.
            compose.onNodeWithText("挂断").performClick()
            awaitUntil { asked.isNotEmpty() }
            // Exactly one message, of type 6 with this room's id; the streamer's hang-up in
            // another test uses the same type.
            assertEquals(listOf(6 to room.id), sentCallMessages().map { it.type to it.chatId })
            assertTrue(asked[0].uri.toString().endsWith("videoCall/result"))
            assertEquals(room.id, asked[0].bundle.getString("chatId"))
            // The result route gets the room id as chatId and the streamer as target.
            assertEquals(streamer, asked[0].bundle.getString("targetUserId"))
            var finishing = false
            awaitUntil { scenario.onActivity { finishing = it.isFinishing }; finishing }
            assertTrue(finishing)
        }
        // the page is gone, its heartbeats stop: the server ends the call, hung up by the user
        val ended = VideoCallRoutes.rooms.getValue(room.id)
        // Polls until the server, missing heartbeats, marks the room hung up; hangupBy names the
        // user, not the streamer.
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
            // Still 10: nothing was charged for the call.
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
            // Cast to the concrete IM service to reach receiveCustom, which delivers a message as
            // if it came from the streamer.
            val im = ServiceManager.requiredGet(IMService::class.java) as IMServiceImpl_TX
            // A wrapper of type 2 around a call message of type 6 from the streamer to the user
            // for this room, matching what hanging up sends.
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
            // Changes only the server's record; no message reaches the page, so only its polling
            // can notice.
            VideoCallRoutes.rooms.getValue(room.id).state = "hangup"
            // the page asks the server for the call's state every 6 s
            awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); asked.isNotEmpty() }
            assertTrue(asked[0].uri.toString().endsWith("videoCall/result"))
        }
    }

    @Test
    fun aBeautyLevelChangedInTheCallReachesTheBeautyFilterAndIsSaved() {
        inCall(callRoom()).use {
            // more, then the beauty tool of the menu, then the skin panel and its buffing item
            actionBarButton(2)
            waitForText("美颜")
            compose.onNodeWithText("美颜").performClick()
            waitForText("美肤")
            compose.onNodeWithText("美肤").performClick()
            waitForText("磨皮")
            clickIconOf("磨皮")
            compose.waitUntil(20_000) { compose.onAllNodes(slider).fetchSemanticsNodes().isNotEmpty() }
            // half way of buffing's range, 0 to 6
            compose.onAllNodes(slider)[0].performSemanticsAction(SemanticsActions.SetProgress) { it(500f) }
            val filter = h9.b_2.p.a().beautyFilter!!
            // The level must reach both the filter's field and its engine's blur_level parameter.
            awaitUntil { filter.blurLevel == 3.0 }
            assertEquals(3.0, filter.engine.params["blur_level"])
            // Checks that the file exists before reading it, since readText on a missing file
            // throws; the saved JSON must hold the new level.
            awaitUntil { BeautyRepository.Defaults.initDataFile.exists() && BeautyRepository.Defaults.initDataFile.readText().contains("\"blur_level\":3.0") }
            assertTrue(BeautyRepository.Defaults.initDataFile.readText().contains("\"blur_level\":3.0"))
        }
    }

    @Test
    fun aRoomMessageSentAndOneReceivedShowInTheMessageList() {
        val room = callRoom()
        inCall(room).use {
            compose.onNodeWithText("说点什么…").performClick()
            // The text field only appears after clicking the hint, so the wait comes before
            // typing.
            compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("你好")
            compose.onNodeWithText("发送").performClick()
            waitForText("小蓝：你好")
            val engine = ZegoExpressEngine.getEngine()!!
            // Each broadcast is a room id with its text; the sent text must have gone to this
            // call's room.
            assertTrue(engine.broadcastMessages.any { it.first == room.roomId && "你好" in it.second })
            // the streamer's message, broadcast to the room by her app
            ZegoExpressEngine.receiveBroadcastMessage(
                room.roomId, streamer, VideoCallMessageWrapDto(100, VideoCallMessageDto(streamer, "小红", "你也好")).toJson(),
            )
            waitForText("小红：你也好")
        }
    }

    @Test
    fun aGiftSentDuringTheCallShowsItsBanner() {
        val room = callRoom()
        inCall(room).use {
            // the gift button opens the gift panel for the streamer, in this call
            actionBarButton(1)
            awaitUntil { asked.any { it.uri.toString().endsWith("user/giftSend") } }
            val request = asked.first { it.uri.toString().endsWith("user/giftSend") }
            assertEquals(streamer, request.bundle.getString("targetUserId"))
            assertEquals("videochat", request.bundle.getString("scene"))
            assertEquals(room.roomId, request.bundle.getString("chatRoomId"))
            // Launches the gift page by hand with the very bundle the call passed, as the router
            // would have done.
            ActivityScenario.launch<GiftSendAct>(Intent(context, GiftSendAct::class.java).putExtras(request.bundle)).use { panel ->
                waitForText("玫瑰")
                compose.onNodeWithText("玫瑰").performClick()
                // Waits until the view model's current selection is the clicked gift, so giving
                // does not run with no gift chosen; viewModel must already be set.
                awaitUntil {
                    var selected: String? = null
                    panel.onActivity { act -> selected = runBlocking { act.viewModel!!.giftSelectedObservable.first()?.name } }
                    selected == "玫瑰"
                }
                compose.onNodeWithText("赠送").performClick()
                // the call shows who sent which gift
                waitForText("送玫瑰")
            }
            // The server recorded exactly one gift for this room.
            assertEquals(1, VideoCallRoutes.rooms.getValue(room.id).gifts.size)
        }
    }

    @Test
    fun theReportEntryOpensTheReportPageForTheUser() {
        val room = callRoom()
        // the called streamer's side of the call
        runBlocking {
            // Signs in as the streamer and refreshes the user info until it reports the streamer's
            // id, so the page takes the streamer's side; the loop does not end until that happens.
            signInWith(ApiServer.issueToken(streamer))
            val users = ServiceManager.requiredGet(app.service2.UserService::class.java)
            while (users.userInfoObservableDto.value?.userId != streamer) users.refreshUserInfo()
        }
        // As invitee the page shows the user as the peer.
        inCall(room, side = "invitee", peer = "小蓝").use { scenario ->
            actionBarButton(2)
            waitForText("举报")
            compose.onNodeWithText("举报").performClick()
            var started: Intent? = null
            // The report page is started as an activity, not through the router, so Robolectric's
            // record of started activities is read; peeking leaves it in place.
            awaitUntil { scenario.onActivity { started = shadowOf(it).peekNextStartedActivity() }; started != null }
            assertEquals(Report1Act::class.java.name, started!!.component!!.className)
            assertEquals(user, started!!.getStringExtra("targetUserId"))
        }
    }

    @Test
    fun aBalanceShortOfTheNextMinuteRunsTheCountdownAndOpensRecharge() {
        // one minute paid, and 10 coins left: the next minute can't be paid
        UserRoutes.balances[user] = floatArrayOf(40f, 0f, 40f, 0f)
        val room = callRoom()
        // the call has been going on for 52 s when the page comes
        VideoCallRoutes.rooms.getValue(room.id).startedAt = System.currentTimeMillis() - 52_000
        inCall(room).use {
            waitForText("余额仅剩10金币")
            assertTrue(asked.none { it.uri.toString().endsWith("user/recharge") })
            // at 59 s of the minute the page opens recharge, before the server tells that the next minute is unpaid
            var toldShort = true
            awaitUntil {
                toldShort = VideoCallRoutes.rooms.getValue(room.id).shortTold
                asked.any { it.uri.toString().endsWith("user/recharge") }
            }
            assertTrue(asked.any { it.uri.toString().endsWith("user/recharge") })
            // False means recharge opened before the server flagged the next minute as unpaid.
            assertFalse(toldShort)
        }
    }

    @Test
    fun aCallMadeFromTheRingingPageIsListedInTheCallRecords() {
        val room = callRoom()
        inCall(room).use {
            // Waits for the first minute to be charged so the call has really started before
            // hanging up.
            awaitUntil { UserRoutes.balances.getValue(user)[0] == 70f }
            compose.onNodeWithText("挂断").performClick()
            awaitUntil { asked.isNotEmpty() }
        }
        // Waits until the server has ended the room before the records page loads it.
        awaitUntil { VideoCallRoutes.rooms.getValue(room.id).state == "hangup" }
        ActivityScenario.launch<VideoCallHistoryAct>(Intent(context, VideoCallHistoryAct::class.java)).use {
            waitForText("小红")
            // The record shows a duration, so it is listed as a call that took place.
            waitForText("通话时长")
        }
    }
}
