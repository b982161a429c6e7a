package com.hh.emo.chat.chat

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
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

    private fun sentTexts(to: String) = runBlocking { im.getLastMessageListIgnoreError(to, 20) }
        .filterIsInstance<IMTextMessageDto>().filter { it.isSelf }.map { it.content }

    @Test
    fun textsGoBothWaysWithTheirReadMarks() {
        val other = ApiServer.addUser("小红", gender = "female")
        im.receive(other, "小红", "在吗")
        open(other).use {
            waitForText("小红")
            waitForText("在吗")
            compose.onNode(hasSetTextAction()).performTextInput("晚上好")
            compose.onNodeWithText("发送").performClick()
            awaitUntil { sentTexts(other) == listOf("晚上好") }
            assertEquals(listOf("晚上好"), sentTexts(other))
            // the input is emptied and the text shows in the list
            awaitUntil { compose.onAllNodes(hasText("晚上好") and hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
            compose.waitUntil(20_000) { compose.onAllNodes(hasText("晚上好") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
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
    fun aReceivedGiftShowsAsAGiftMessage() {
        val other = ApiServer.addUser("小红", gender = "female")
        // what the gift page sends along with a gift (GiftSendUseCaseImpl)
        im.receiveCustom(other, Gson().toJson(EmoChatCustomMessageWrapDto(5, EmoGiftMessageDto("小红", "玫瑰", "", EmoGiftMessageDto.TYPE_SVGA, ""))))
        open(other).use {
            waitForText("玫瑰")
            compose.onNodeWithText("送出").assertExists()
        }
    }

    @Test
    fun theGiftEntryOpensTheGiftPageForTheOtherUser() {
        val other = ApiServer.addUser("小红", gender = "female")
        open(other).use { scenario ->
            waitForText("小红")
            compose.onNodeWithText("礼物").performClick()
            var started: Intent? = null
            awaitUntil {
                scenario.onActivity { started = shadowOf(it).peekNextStartedActivity() }
                started != null
            }
            assertEquals(GiftSendAct::class.java.name, started?.component?.className)
            assertEquals(other, started?.getStringExtra("targetUserId"))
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
