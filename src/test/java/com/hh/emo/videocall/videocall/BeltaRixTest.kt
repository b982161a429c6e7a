/*
 * Drives the beauty settings activity through its Compose UI under Robolectric, signed in as a
 * streamer on the local API server before each test. Each test launches the activity with
 * ActivityScenario, waits up to 20 seconds for a tab label, clicks it and then inspects what the
 * tab shows. The first test picks the "美白" item, moves its slider, and checks that the level
 * reaches the beauty filter and then the saved file, and that the page finishes. The second test
 * checks that a filter name appears exactly once.
 */
package com.hh.emo.videocall.videocall

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import beauty2.BeautyRepository
import com.hh.emo.awaitUntil
import com.hh.emo.signInWith
import com.hh.emo.videocall.module.beauty_setting.view.BeltaRixAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

/** The beauty settings page: an item's level goes to the beauty filter, and saving keeps it. */
@RunWith(RobolectricTestRunner::class)
class BeltaRixTest {

    /**
     * An empty rule, because ActivityScenario launches the activity; the rule only finds and acts
     * on its Compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs before each test, so every launched page sees a signed-in streamer.
     */
    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        // addUser returns the new user's id, and issueToken turns that id into the token the app
        // signs in with.
        signInWith(ApiServer.issueToken(ApiServer.addUser("小红", gender = "female", role = "streamer")))
    }

    /**
     * Matches any node that accepts SetProgress, which means the sliders.
     */
    private val slider = SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)

    @Test
    fun aSkinLevelReachesTheBeautyFilterAndIsSaved() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<BeltaRixAct>(Intent(context, BeltaRixAct::class.java)).use { scenario ->
            compose.waitUntil(20_000) { compose.onAllNodesWithText("美肤").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("美肤").performClick()
            compose.waitUntil(20_000) { compose.onAllNodesWithText("美白").fetchSemanticsNodes().isNotEmpty() }
            // an item is its icon, with its name under it
            val name = compose.onNodeWithText("美白").fetchSemanticsNode().boundsInRoot
            // The clickable node whose horizontal centre lies within 4 px of the label's centre is
            // the item above that name. If no node matches, indexOfFirst gives -1 and the lookup
            // fails the test.
            compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                .indexOfFirst { kotlin.math.abs(it.boundsInRoot.center.x - name.center.x) < 4f }
                .let { compose.onAllNodes(hasClickAction())[it].performClick() }
            // The slider only appears once an item is selected.
            compose.waitUntil(20_000) { compose.onAllNodes(slider).fetchSemanticsNodes().isNotEmpty() }
            // half way of whitening's range, 0 to 2
            compose.onAllNodes(slider)[0].performSemanticsAction(SemanticsActions.SetProgress) { it(500f) }
            // The level may reach the filter after the slider action returns, so it is polled. A
            // progress of 500 must arrive as colorLevel 1.0.
            val filter = h9.b_2.p.a().beautyFilter!!
            awaitUntil { filter.colorLevel == 1.0 }
            // The same level must also be in the engine's params, under "color_level", as a
            // Double.
            assertEquals(1.0, filter.engine.params["color_level"])
            // the tick at the top right (after the back arrow) saves and closes the page
            compose.onAllNodes(hasClickAction())[1].performClick()
            // Saving writes the init data file, so its existence is awaited before its text is
            // read as JSON.
            awaitUntil { BeautyRepository.Defaults.initDataFile.exists() }
            assertTrue(BeautyRepository.Defaults.initDataFile.readText().contains("\"color_level\":1.0"))
            var finishing = false
            // isFinishing is read on the activity's thread inside onActivity, and the poll repeats
            // until it turns true.
            awaitUntil { scenario.onActivity { finishing = it.isFinishing }; finishing }
            assertTrue(finishing)
        }
    }

    @Test
    fun eachFilterShowsItsOwnName() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        ActivityScenario.launch<BeltaRixAct>(Intent(context, BeltaRixAct::class.java)).use {
            compose.waitUntil(20_000) { compose.onAllNodesWithText("滤镜").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("滤镜").performClick()
            compose.waitUntil(20_000) { compose.onAllNodesWithText("白亮").fetchSemanticsNodes().isNotEmpty() }
            // A filter name rendered twice would give a count of 2 here.
            assertEquals(1, compose.onAllNodesWithText("蜜桃").fetchSemanticsNodes().size)
        }
    }
}
