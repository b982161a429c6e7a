/*
 * Tests the video call report page under Robolectric against ApiServer. `@Before` signs in a user
 * and adds a streamer to report. Each test launches `Report1Act` at that streamer. One test picks
 * a reason, types a text and expects a matching record in `UserRoutes.complaints`. The other types
 * a text without a reason and expects a toast and no record.
 */
package com.hh.emo.user.ud

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.hh.emo.awaitUntil
import com.hh.emo.signInWith
import com.hh.emo.user.module.report1.view.Report1Act
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import server.UserRoutes

/** The report sheet of a video call (user/Report1): a reason and a text reach the server. */
@RunWith(RobolectricTestRunner::class)
class Report1Test {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var userId: String
    private lateinit var targetId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小蓝", gender = "male")
        targetId = ApiServer.addUser("小红", gender = "female", role = "streamer")
        signInWith(ApiServer.issueToken(userId))
    }

    /**
     * The page learns whom the report is about from the "targetUserId" extra.
     */
    private fun open() = ActivityScenario.launch<Report1Act>(
        Intent(ApplicationProvider.getApplicationContext(), Report1Act::class.java).putExtra("targetUserId", targetId),
    )

    /**
     * Polls up to 20 seconds for a node with exactly this text.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun reportWithReasonAndTextIsRecorded() {
        open().use {
            waitForText("辱骂骚扰")
            compose.onNodeWithText("辱骂骚扰").performClick()
            // `onNode` requires exactly one node that accepts text input; a second text field
            // would fail here.
            compose.onNode(hasSetTextAction()).performTextInput("通话中辱骂")
            compose.onNodeWithText("提交").performClick()
            awaitUntil { UserRoutes.complaints.any { it.from == userId } }
            // Takes the newest complaint from this user. It must hold the reporter, the reported
            // user, the tapped reason sent as "4", and the typed text.
            val complaint = UserRoutes.complaints.last { it.from == userId }
            assertEquals(UserRoutes.Complaint(userId, targetId, "4", "通话中辱骂"), complaint)
        }
    }

    @Test
    fun submitWithoutReasonAsksForOneAndSendsNothing() {
        open().use {
            waitForText("辱骂骚扰")
            // Text is typed but no reason is tapped, so only the missing reason can be what stops
            // the submit.
            compose.onNode(hasSetTextAction()).performTextInput("没有选原因")
            compose.onNodeWithText("提交").performClick()
            awaitUntil { ShadowToast.getTextOfLatestToast() == "请选择举报原因" }
            assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast())
            // No complaint from this user may reach the server.
            assertTrue(UserRoutes.complaints.none { it.from == userId })
        }
    }
}
