package com.hh.emo.home.hb

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.hh.emo.home.module.invited_record.view.InvitedIncomeRecordAct
import com.hh.emo.home.module.system_notification.view.SystemNotificationAct
import com.hh.emo.signInWith
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import server.HbRoutes

/** The notices, the invitation income, the invite page and the chat-up dialog, through the app's pages and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HbPagesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var userId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小蓝", gender = "male")
        signInWith(ApiServer.issueToken(userId))
    }

    private fun <A : android.app.Activity> open(cls: Class<A>): ActivityScenario<A> =
        ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext(), cls))

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun noticesShowTheUsersNoticesAndTheSystemNoticesOnTheirTab() {
        HbRoutes.addUserNotice(userId, "提现到账", "您的提现已到账")
        HbRoutes.addSystemNotice("系统维护", "今晚零点系统维护")
        open(SystemNotificationAct::class.java).use {
            waitForText("您的提现已到账")
            compose.onNodeWithText("系统通知").performClick()
            waitForText("今晚零点系统维护")
            compose.onNodeWithText("系统维护").assertExists()
        }
    }

    @Test
    fun invitationIncomeListsTheIncomeEachInvitedUserBrought() {
        val invited = ApiServer.addUser("小红", gender = "female")
        HbRoutes.addShareOrder(userId, invited, 12.5f)
        open(InvitedIncomeRecordAct::class.java).use {
            waitForText("小红")
            compose.onNodeWithText("+12.5", substring = true).assertExists()
        }
    }
}
