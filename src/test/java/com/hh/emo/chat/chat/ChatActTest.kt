package com.hh.emo.chat.chat

import android.content.Intent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service.IMService
import app.service2.UserService
import com.hh.emo.chat.module.chat.view.ChatAct
import com.google.gson.Gson
import com.hh.emo.awaitUntil
import com.hh.emo.lib.res.chat.EmoChatCustomMessageWrapDto
import com.hh.emo.lib.res.chat.EmoGiftMessageDto
import com.hh.emo.signInWith
import com.hh.emo.user.module.gift_send.view.GiftSendAct
import com.hh.emo.user.module.recharge.view.RechargeAct
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.IMTextMessageDto
import com.xiaojinzi.module.im.tx.service.IMServiceImpl_TX
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import server.ChatRoutes
import server.SayHelloRoutes
import java.util.concurrent.CopyOnWriteArrayList
import server.UserRoutes

/** The camera and microphone page that a video call asks for first. */
private const val CALL_PERMISSION_PAGE = "com.hh.emo.videocall.module.video_call_permission.view.VideoCallPermissionAct"

/** The one-to-one chat page over the IM: texts both ways, and the paid chat's short balance. */
@RunWith(RobolectricTestRunner::class)
class ChatActTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var userId: String
    private lateinit var im: IMServiceImpl_TX

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小蓝", gender = "male")
        signInWith(ApiServer.issueToken(userId))
        im = ServiceManager.requiredGet(IMService::class.java) as IMServiceImpl_TX
        // with the IM sig loaded the chat module logs the user into the IM
        ServiceManager.requiredGet(UserService::class.java).refreshImInfo()
        awaitUntil { im.loggedInUserId == userId }
    }

    /** The page's use case runs on the main looper, which [awaitUntil] lets run. */
    private fun waitForText(text: String) {
        awaitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text).onFirst().assertExists()
    }

    private fun open(targetUserId: String) = ActivityScenario.launch<ChatAct>(
        Intent(ApplicationProvider.getApplicationContext(), ChatAct::class.java).putExtra("targetUserId", targetUserId)
    )

    /** The clickables without a text (the page's icons). */
    private fun icons() = compose.onAllNodes(hasClickAction() and !hasText("", substring = true))

    /**
     * The index among [icons] of the one whose bounds [pick] chooses among those on the screen (the
     * hidden say-hello sheet waits below it).
     */
    private fun iconIndex(pick: (List<Rect>) -> Rect): Int {
        val screen = compose.onRoot().fetchSemanticsNode().boundsInRoot
        val bounds = icons().fetchSemanticsNodes().map { it.boundsInRoot }
        return bounds.indexOf(pick(bounds.filter { it.bottom <= screen.bottom }))
    }

    /** The entries under the input of a user chat, left to right: recharge, gift, video call. */
    private fun entry(position: Int): Int = iconIndex { bounds ->
        val row = bounds.maxOf { it.center.y }
        bounds.filter { it.center.y > row - 20 }.sortedBy { it.left }[position]
    }

    /** Opens the emoji panel with the smile beside the input; returns its top (it takes the bottom 226 dp). */
    private fun openEmojiPanel(): Float {
        val field = compose.onNode(hasSetTextAction()).fetchSemanticsNode().boundsInRoot
        val before = icons().fetchSemanticsNodes().size
        icons()[iconIndex { bounds -> bounds.first { it.left >= field.right - 1 && it.center.y in field.top..field.bottom } }].performClick()
        compose.waitUntil(20_000) { icons().fetchSemanticsNodes().size > before + 10 }
        return compose.onRoot().fetchSemanticsNode().boundsInRoot.bottom - 226
    }

    private fun sentTexts(to: String) = runBlocking { im.getLastMessageListIgnoreError(to, 20) }
        .filterIsInstance<IMTextMessageDto>().filter { it.isSelf }.map { it.content }

    @Test
    fun textsGoBothWaysWithTheirReadMarks() {
        val other = ApiServer.addUser("小红", gender = "female")
        im.receive(other, "小红", "在吗")
        open(other).use {
            waitForText("小红")
            waitForText("在吗")
            // the emoji panel's emojis fill it from the top start; the first goes into the input
            val panelTop = openEmojiPanel()
            icons()[iconIndex { bounds -> bounds.filter { it.top >= panelTop }.minWith(compareBy({ it.top }, { it.left })) }].performClick()
            awaitUntil { compose.onAllNodes(hasText("[喜欢]") and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("[喜欢]") and hasSetTextAction()).assertExists()
            compose.onNode(hasSetTextAction()).performTextInput("晚上好")
            compose.onNodeWithText("发送").performClick()
            awaitUntil { sentTexts(other) == listOf("[喜欢]晚上好") }
            assertEquals(listOf("[喜欢]晚上好"), sentTexts(other))
            // the input is emptied and the text shows in the list (its emoji drawn inline)
            awaitUntil { compose.onAllNodes(hasText("晚上好", substring = true) and hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
            compose.waitUntil(20_000) { compose.onAllNodes(hasText("晚上好", substring = true) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            // unread until the other side reads it
            waitForText("未读")
            im.readByTarget(other)
            waitForText("已读")
            // a message that comes in while the chat is open shows, and the chat stays read
            im.receive(other, "小红", "视频吗")
            waitForText("视频吗")
            awaitUntil { im.conversationListObservableDto.value.single().unreadMessageCount == 0 }
            assertEquals(0, im.conversationListObservableDto.value.single().unreadMessageCount)
        }
    }

    @Test
    fun theEmojiPanelsDeleteKeyTakesBackASingleCharacter() {
        val other = ApiServer.addUser("小红", gender = "female")
        open(other).use {
            waitForText("小红")
            val panelTop = openEmojiPanel()
            compose.onNode(hasSetTextAction()).performTextInput("好")
            // the delete key sits at the panel's bottom end
            icons()[iconIndex { bounds -> bounds.filter { it.top >= panelTop }.maxWith(compareBy({ it.bottom }, { it.right })) }].performClick()
            awaitUntil { compose.onAllNodes(hasText("好") and hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
            compose.onNode(hasText("好") and hasSetTextAction()).assertDoesNotExist()
        }
    }

    @Test
    fun aReceivedGiftImageAndVoiceShowInTheirBubbles() {
        val other = ApiServer.addUser("小红", gender = "female")
        im.receiveImage(other, "https://storage.local/photo.jpg", 300, 400)
        im.receiveVoice(other, "https://storage.local/hello.mp3", 7)
        // what the gift page sends along with a gift (GiftSendUseCaseImpl)
        im.receiveCustom(other, Gson().toJson(EmoChatCustomMessageWrapDto(5, EmoGiftMessageDto("小红", "玫瑰", "", EmoGiftMessageDto.TYPE_SVGA, ""))))
        open(other).use {
            waitForText("玫瑰")
            compose.onNodeWithText("送出").assertExists()
            // above it the voice, whose bubble shows its length, and the image
            waitForText("7\u2033")
        }
    }

    @Test
    fun theGiftAndCallEntriesOpenTheirPagesForTheOtherUser() {
        val other = ApiServer.addUser("小红", gender = "female")
        open(other).use { scenario ->
            waitForText("小红")
            fun started(): Intent {
                var started: Intent? = null
                // the entries wait for the keyboard to go first (the compose clock runs that wait)
                compose.waitUntil(20_000) {
                    scenario.onActivity { started = started ?: shadowOf(it).nextStartedActivity }
                    started != null
                }
                return started!!
            }
            icons()[entry(1)].performClick()
            val gift = started()
            assertEquals(GiftSendAct::class.java.name, gift.component?.className)
            assertEquals(other, gift.getStringExtra("targetUserId"))
            icons()[entry(2)].performClick()
            assertEquals(CALL_PERMISSION_PAGE, started().component?.className)
        }
    }

    @Test
    fun aStreamerGreetsWithAFastMessage() {
        val streamer = ApiServer.addUser("主播小紫", gender = "female", role = "streamer")
        SayHelloRoutes.messages[streamer] = CopyOnWriteArrayList(
            listOf(mapOf("id" to "h1", "type" to "text", "state" to "succeed", "content" to "哥哥在忙吗", "argument" to null))
        )
        val users = ServiceManager.requiredGet(UserService::class.java)
        runBlocking {
            signInWith(ApiServer.issueToken(streamer))
            users.refreshUserInfo()
        }
        assertEquals(streamer, users.userInfoObservableDto.value?.userId)
        awaitUntil { im.loggedInUserId == streamer }
        open(userId).use {
            waitForText("打招呼")
            compose.onNodeWithText("打招呼").performClick()
            waitForText("哥哥在忙吗")
            compose.onNodeWithText("哥哥在忙吗").performClick()
            awaitUntil { sentTexts(userId).isNotEmpty() }
            assertEquals(listOf("哥哥在忙吗"), sentTexts(userId))
        }
    }

    @Test
    fun aPaidMessageTakesItsPriceFromTheBalance() {
        ChatRoutes.messagePrice = 10f
        UserRoutes.balances[userId] = floatArrayOf(25f, 5f, 20f, 0f)
        val streamer = ApiServer.addUser("主播小紫", gender = "female", role = "streamer")
        open(streamer).use {
            waitForText("主播小紫")
            compose.onNode(hasSetTextAction()).performTextInput("你好")
            compose.onNodeWithText("发送").performClick()
            awaitUntil { sentTexts(streamer).isNotEmpty() }
            assertEquals(listOf("你好"), sentTexts(streamer))
            // the given coins go first, then the recharged ones
            assertEquals(listOf(15f, 0f, 15f, 0f), UserRoutes.balances[userId]!!.toList())
        }
    }

    @Test
    fun aShortBalanceForAPaidChatOffersTheRecharge() {
        ChatRoutes.messagePrice = 10f
        val streamer = ApiServer.addUser("主播小紫", gender = "female", role = "streamer")
        open(streamer).use { scenario ->
            waitForText("主播小紫")
            compose.onNode(hasSetTextAction()).performTextInput("你好")
            compose.onNodeWithText("发送").performClick()
            waitForText("余额不足，请先充值")
            assertTrue(sentTexts(streamer).isEmpty())
            compose.onNodeWithText("确定").performClick()
            var started: Intent? = null
            awaitUntil {
                scenario.onActivity { started = shadowOf(it).peekNextStartedActivity() }
                started != null
            }
            assertEquals(RechargeAct::class.java.name, started?.component?.className)
        }
    }
}
