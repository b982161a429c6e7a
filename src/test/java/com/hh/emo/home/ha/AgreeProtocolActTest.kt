/*
 * Launches the agree-protocol sheet for a result and checks the result code each way out of it
 * produces: the agree button gives RESULT_OK and the close control gives RESULT_CANCELED. open()
 * waits until the agree button is composed, so both tests start from a fully drawn sheet.
 */
package com.hh.emo.home.ha

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.hh.emo.home.module.agree_protocol.view.AgreeProtocolAct
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The agree-to-terms sheet (user/protocolAgreeDialog): login goes on only on its RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
class AgreeProtocolActTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun open(): ActivityScenario<AgreeProtocolAct> {
        ApiServer.start()
        val intent = Intent(ApplicationProvider.getApplicationContext(), AgreeProtocolAct::class.java)
        // launchActivityForResult is needed so that scenario.result carries the code the sheet
        // sets when it finishes.
        return ActivityScenario.launchActivityForResult<AgreeProtocolAct>(intent).also {
            compose.waitUntil(20_000) { compose.onAllNodesWithText("同意并继续").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun agreeingAnswersOk() {
        open().use {
            compose.onNodeWithText("《用户协议》").assertExists()
            compose.onNodeWithText("同意并继续").performClick()
            assertEquals(Activity.RESULT_OK, it.result.resultCode)
        }
    }

    @Test
    fun closingTheSheetDoesNotAgree() {
        open().use {
            // the sheet's close icon (the dimmed page around the sheet closes it too)
            compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)).onLast().performClick()
            assertEquals(Activity.RESULT_CANCELED, it.result.resultCode)
        }
    }
}
