/*
 * Sends a question through the online customer service page and plays back an answer. Setup signs
 * in and casts the registered IM service to IMServiceImpl_TX so the test can read its login state
 * and inject messages. It then waits for the IM login and loads the customer service info. The
 * test types and sends a question and polls the IM history with the service account until exactly
 * that text appears. It then delivers a reply through receive and waits for the page to show it.
 */
package com.hh.emo.chat.chat

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service.IMService
import app.service2.AppCacheService
import app.service2.UserService
import com.hh.emo.awaitUntil
import com.hh.emo.chat.module.online_service.view.OnlineCustomerServiceAct
import com.hh.emo.signInWith
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.IMTextMessageDto
import com.xiaojinzi.module.im.tx.service.IMServiceImpl_TX
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import server.ChatRoutes

/** The online customer service: a chat with the account v1/cus-executive names. */
@RunWith(RobolectricTestRunner::class)
class OnlineServiceTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The concrete IM implementation, needed for loggedInUserId, getLastMessageListIgnoreError and
     * receive. The cast in signIn fails if a different IMService is registered.
     */
    private lateinit var im: IMServiceImpl_TX

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        val userId = ApiServer.addUser("小蓝", gender = "male")
        signInWith(ApiServer.issueToken(userId))
        im = ServiceManager.requiredGet(IMService::class.java) as IMServiceImpl_TX
        // with the IM sig loaded the chat module logs the user into the IM
        ServiceManager.requiredGet(UserService::class.java).refreshImInfo()
        // Setup blocks until the IM reports this user as logged in, so the page opens with a ready
        // chat session.
        awaitUntil { im.loggedInUserId == userId }
        // what the page's route interceptor (OnlineCustomerServiceInterceptor) loads before it opens
        ServiceManager.requiredGet(AppCacheService::class.java).refreshCustomerServiceInfo()
    }

    /** The page's use case runs on the main looper, which [awaitUntil] lets run. */
    private fun waitForText(text: String) {
        awaitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text).onFirst().assertExists()
    }

    @Test
    fun aQuestionReachesTheCustomerServiceAndItsAnswerShows() {
        // The customer service account's id as ChatRoutes reports it. Messages are read and
        // injected under it.
        val service = ChatRoutes.customerService()
        ActivityScenario.launch<OnlineCustomerServiceAct>(
            Intent(ApplicationProvider.getApplicationContext(), OnlineCustomerServiceAct::class.java)
        ).use {
            waitForText("在线客服")
            compose.onNode(hasSetTextAction()).performTextInput("怎么充值")
            compose.onNodeWithText("发送").performClick()
            // Reads the last ten messages with the service and keeps only the content of text
            // messages. It is a lambda so that each poll fetches again.
            val sent = { runBlocking { im.getLastMessageListIgnoreError(service, 10) }.filterIsInstance<IMTextMessageDto>().map { it.content } }
            // Comparing with a one-element list also checks that the question went out once and
            // that no other text message is in the history.
            awaitUntil { sent() == listOf("怎么充值") }
            assertEquals(listOf("怎么充值"), sent())
            // Delivers a reply as if sent by the service under its display name, so the page has
            // to show an incoming message.
            im.receive(service, "在线客服", "您好，请在我的页面点充值")
            waitForText("您好，请在我的页面点充值")
        }
    }
}
