/*
 * Tests the message tab of the main page. The IM service from ServiceManager is cast to
 * IMServiceImpl_TX so incoming messages can be injected with receive(sender id, name, text). A new
 * male user is signed in before each test. openMessageTab launches MainAct, taps "消息" and waits
 * for the "系统消息" entry. The tests cover the conversation rows and unread counts, a live count
 * update, and which Activity each entry starts.
 */
package com.hh.emo.home.ms

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service.IMService
import com.hh.emo.home.module.main.view.MainAct
import com.hh.emo.home.module.system_notification.view.SystemNotificationAct
import com.hh.emo.signInWith
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.im.tx.service.IMServiceImpl_TX
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class MessageTabTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        signInWith(ApiServer.issueToken(ApiServer.addUser("小蓝", gender = "male")))
    }

    private fun openMessageTab(): ActivityScenario<MainAct> {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val scenario = ActivityScenario.launch<MainAct>(Intent(context, MainAct::class.java))
        compose.waitUntil(20_000) { compose.onAllNodesWithText("消息").fetchSemanticsNodes().isNotEmpty() }
        // More than one node may carry "消息", so the last one is the one tapped as the tab.
        compose.onAllNodesWithText("消息").onLast().performClick()
        compose.waitUntil(20_000) { compose.onAllNodesWithText("系统消息").fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    @Test
    fun listsTheConversationsOfTheImWithTheirUnreadCounts() {
        // The cast ties these tests to IMServiceImpl_TX, whose receive delivers a message as if it
        // came from the sender.
        val im = ServiceManager.requiredGet(IMService::class.java) as IMServiceImpl_TX
        // Three messages from one sender and one from another. The rows must show the latest text
        // "视频吗" and the unread counts 3 and 1.
        im.receive("u-red", "小红", "在吗")
        im.receive("u-red", "小红", "晚上好")
        im.receive("u-red", "小红", "视频吗")
        im.receive("u-green", "小绿", "你好")
        openMessageTab().use {
            compose.waitUntil(20_000) { compose.onAllNodesWithText("小红").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("视频吗").assertExists()
            compose.onNodeWithText("3").assertExists()
            compose.onNodeWithText("小绿").assertExists()
            compose.onNodeWithText("1").assertExists()
            // a message that comes in while the tab shows raises its count
            im.receive("u-green", "小绿", "在忙吗")
            // The new message raises 小绿's count from 1 to 2. The wait is needed because the row
            // updates after the message arrives.
            compose.waitUntil(20_000) { compose.onAllNodesWithText("2").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun systemNoticesEntryOpensTheNoticesPage() {
        openMessageTab().use { scenario ->
            compose.onNodeWithText("系统消息").performClick()
            // the router's interceptors may answer off the main thread
            var started: android.content.Intent? = null
            // nextStartedActivity removes the Intent from the queue, so the first non-null one is
            // kept across polls. Each poll reads it through onActivity.
            com.hh.emo.awaitUntil {
                scenario.onActivity { started = started ?: shadowOf(it).nextStartedActivity }
                started != null
            }
            assertEquals(SystemNotificationAct::class.java.name, started?.component?.className)
        }
    }

    @Test
    fun aConversationOpensTheChatWithItsUser() {
        val im = ServiceManager.requiredGet(IMService::class.java) as IMServiceImpl_TX
        im.receive("u-red", "小红", "在吗")
        openMessageTab().use { scenario ->
            compose.waitUntil(20_000) { compose.onAllNodesWithText("小红").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("小红").performClick()
            var intent: android.content.Intent? = null
            com.hh.emo.awaitUntil {
                scenario.onActivity { intent = intent ?: shadowOf(it).nextStartedActivity }
                intent != null
            }
            assertEquals(com.hh.emo.chat.module.chat.view.ChatAct::class.java.name, intent?.component?.className)
            // The chat is opened for the sender's id, passed in the "targetUserId" extra.
            assertEquals("u-red", intent?.getStringExtra("targetUserId"))
        }
    }
}
