/*
 * Opens the chat detail page for a second user and blocks them. Setup starts ApiServer, adds a
 * user and signs in as that user. The test opens the page for another user and taps block. It
 * checks that nothing is on the blacklist until the dialog is confirmed, then reads the server's
 * blacklist entry for the signed-in user.
 */
package com.hh.emo.chat.chat

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.hh.emo.awaitUntil
import com.hh.emo.chat.module.chat_detail.view.ChatDetailAct
import com.hh.emo.signInWith
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The chat detail page: the other user's card and blocking them. */
@RunWith(RobolectricTestRunner::class)
class ChatDetailTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Id of the signed-in user, set in signIn before each test. The server's blacklists map is
     * keyed by it.
     */
    private lateinit var userId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小蓝", gender = "male")
        signInWith(ApiServer.issueToken(userId))
    }

    /** The page's use case runs on the main looper, which [awaitUntil] lets run. */
    private fun waitForText(text: String) {
        // The page loads asynchronously, so this polls until at least one node carries the text.
        // The assertion that follows states the expectation on the first match.
        awaitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(text).onFirst().assertExists()
    }

    @Test
    fun blockingTheUserAfterConfirmingPutsThemOnTheBlacklist() {
        val other = ApiServer.addUser("小红", gender = "female")
        // The page learns whose card to show only from the targetUserId extra. use closes the
        // scenario when the block ends.
        ActivityScenario.launch<ChatDetailAct>(
            Intent(ApplicationProvider.getApplicationContext(), ChatDetailAct::class.java).putExtra("targetUserId", other)
        ).use {
            waitForText("小红")
            compose.onNodeWithText("拉黑").performClick()
            waitForText("拉黑后将不再收到对方的消息，确定拉黑TA吗？")
            // nothing is blocked before the user confirms
            assertEquals(null, ApiServer.blacklists[userId])
            compose.onNodeWithText("确定").performClick()
            // Confirming sends the block request asynchronously, so the test waits for the list to
            // fill before reading it.
            awaitUntil { ApiServer.blacklists[userId].orEmpty().isNotEmpty() }
            // single fails if more than one entry was stored. The second element of the stored
            // pair is the blocked user's id.
            assertEquals(other, ApiServer.blacklists[userId]!!.single().second)
        }
    }
}
