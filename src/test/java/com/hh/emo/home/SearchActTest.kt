/*
 * Drives the search page under Robolectric against ApiServer. Users are seeded with
 * ApiServer.addUser, the page is launched through openSearch, a keyword is typed into the single
 * text-input node and "搜索" is tapped. The outcome is checked on screen through the unmerged
 * semantics tree and in ApiServer.calls, which records each request's path and fields.
 */
package com.hh.emo.home

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.hh.emo.home.module.search.view.SearchAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class SearchActTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun openSearch(): ActivityScenario<SearchAct> {
        ApiServer.start()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        return ActivityScenario.launch(Intent(context, SearchAct::class.java))
    }

    /**
     * True when at least one node has exactly this text. It searches the unmerged tree so text
     * inside merged rows is found, and unlike onNodeWithText it does not throw on zero or several
     * matches.
     */
    private fun shown(text: String) =
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun searchFindsUsersByName() {
        ApiServer.start()
        val coco = ApiServer.addUser("可可西里", "female", role = "streamer")
        val cola = ApiServer.addUser("可乐", "male")
        val other = ApiServer.addUser("大海", "male")
        openSearch().use {
            compose.waitForIdle()
            compose.onNode(hasSetTextAction()).performTextInput("可")
            compose.onNodeWithText("搜索").performClick()
            // Results arrive after the request returns, so this waits up to 20 seconds for both
            // "ID: …" labels. "大海" does not contain the typed "可", so that user must stay absent.
            compose.waitUntil(20_000) { shown("ID: $coco") && shown("ID: $cola") }
            assertTrue(shown("可可西里") && shown("可乐"))
            assertTrue(!shown("ID: $other"))
            // only the streamer carries the verified badge
            assertEquals(1, compose.onAllNodes(hasText("已认证"), useUnmergedTree = true).fetchSemanticsNodes().size)
            // the server was asked with the typed keywords
            assertTrue(ApiServer.calls.any { it.path == "v1/search" && it.fields["keywords"] == "可" })
        }
    }

    @Test
    fun anEmptyQueryListsNobodyWithoutAskingTheServer() {
        ApiServer.start()
        ApiServer.addUser("小溪", "female")
        // Only calls made after this point are checked, so requests sent during setup are not
        // counted as a search.
        val before = ApiServer.calls.size
        openSearch().use {
            compose.waitForIdle()
            // The input is whitespace only. The page must treat it as empty: it shows no result
            // and sends no v1/search request.
            compose.onNode(hasSetTextAction()).performTextInput("   ")
            compose.onNodeWithText("搜索").performClick()
            compose.waitForIdle()
            assertTrue(!shown("小溪"))
            assertTrue(ApiServer.calls.drop(before).none { it.path == "v1/search" })
        }
    }
}
