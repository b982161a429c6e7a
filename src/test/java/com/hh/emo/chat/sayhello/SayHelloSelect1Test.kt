/*
 * Checks that the greeting picker offers only texts that passed audit and returns the picked one.
 * addText seeds the signed-in streamer's list in SayHelloRoutes and audits each entry or leaves it
 * pending. The activity is launched for a result, and the test waits for the passed text. The
 * pending and refused texts must be absent. Tapping send must finish the page with RESULT_OK and
 * the chosen SayHelloTextDto in the data extra.
 */
package com.hh.emo.chat.sayhello

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.hh.emo.awaitUntil
import com.hh.emo.chat.module.say_hello_select1.view.SayHelloSelect1Act
import com.hh.emo.lib.res.user.SayHelloTextDto
import com.hh.emo.signInWith
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import server.SayHelloRoutes

/** The sheet that picks the text greeting for the one-click greeting of new users. */
@RunWith(RobolectricTestRunner::class)
class SayHelloSelect1Test {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var streamerId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        streamerId = ApiServer.addUser("主播小红", gender = "female", role = "streamer")
        signInWith(ApiServer.issueToken(streamerId))
    }

    /**
     * Appends a text greeting in wait_audit state and returns its id. A null passed leaves it
     * pending, while true or false audits it. Ids count from the list size, so three calls on an
     * empty list give t1, t2 and t3.
     */
    private fun addText(content: String, passed: Boolean?): String {
        // Creates the streamer's list on first use, so later calls append to the same list.
        val list = SayHelloRoutes.messages.getOrPut(streamerId) { java.util.concurrent.CopyOnWriteArrayList() }
        val id = "t${list.size + 1}"
        list.add(mapOf("id" to id, "type" to "text", "state" to "wait_audit", "content" to content, "argument" to null))
        if (passed != null) SayHelloRoutes.audit(id, passed)
        return id
    }

    @Test
    fun offersOnlyTheAuditedTextsAndReturnsThePickedOne() {
        val hello = addText("你好呀，交个朋友吧", passed = true)
        addText("还在审核的招呼", passed = null)
        addText("没通过的招呼", passed = false)
        // launchActivityForResult makes the scenario keep the result the page finishes with, for
        // scenario.result below.
        val scenario = ActivityScenario.launchActivityForResult<SayHelloSelect1Act>(
            Intent(ApplicationProvider.getApplicationContext(), SayHelloSelect1Act::class.java)
        )
        // Once the passed text shows, the list has loaded, so the two absence checks that follow
        // are not passing merely because nothing has rendered yet.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("你好呀，交个朋友吧").fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodesWithText("还在审核的招呼").fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodesWithText("没通过的招呼").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("发送").performClick()
        // Tapping send finishes the page. The test waits for it to be destroyed before reading the
        // result.
        awaitUntil { scenario.state == androidx.lifecycle.Lifecycle.State.DESTROYED }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        val picked = scenario.result.resultData.getParcelableExtra<SayHelloTextDto>("data")
        assertEquals(hello, picked?.id)
        assertEquals("你好呀，交个朋友吧", picked?.content)
    }
}
