/*
 * Opens the update page with an AppUpdateResDto in the "data" extra and checks two behaviours.
 * Tapping "立即升级" fetches the release package from ApiServer and starts an ACTION_VIEW Intent with
 * the APK type. A forced release offers no way out, while an optional one closes from its icon.
 * start() records ApiServer's base address before each test so that open() can build the package
 * URL from it.
 */
package com.hh.emo.home.ha

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.hh.emo.awaitUntil
import com.hh.emo.home.module.app_update.view.AppUpdateAct
import com.hh.emo.lib.res.main.AppUpdateResDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.app.Application
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ApiServer

/** The update prompt (home/appUpdate) opened with a release, as the update check opens it. */
// a phone-sized screen: the dialog with its close icon under it is taller than the default one
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class AppUpdateActTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The base address returned by ApiServer.start(). It is concatenated directly with
     * "packages/…", so it is expected to end in a slash.
     */
    private lateinit var base: String

    @Before
    fun start() {
        base = ApiServer.start()
    }

    private fun open(force: Boolean): ActivityScenario<AppUpdateAct> {
        // The arguments fill the DTO in its declared order, and only force differs between tests.
        // The last argument points the download at ApiServer, so the GET shows up in
        // ApiServer.calls.
        val release = AppUpdateResDto("official_web", 200, "2.0.0", force, "修复已知问题", "${base}packages/emo-2.0.0.apk")
        val intent = Intent(ApplicationProvider.getApplicationContext(), AppUpdateAct::class.java).putExtra("data", release)
        return ActivityScenario.launch<AppUpdateAct>(intent).also {
            // The release notes text appearing marks that the dialog has composed its content.
            compose.waitUntil(20_000) { compose.onAllNodesWithText("修复已知问题").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** The close icon: the one tap target without a text. */
    private val close = hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)

    @Test
    fun upgradingDownloadsAndInstallsTheReleasePackage() {
        open(force = true).use {
            compose.onNodeWithText("v2.0.0").assertExists()
            compose.onNodeWithText("立即升级").performClick()
            // the package is fetched from the release's address and handed to the installer
            val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
            var install: Intent? = null
            // nextStartedActivity removes the Intent from the queue. The first non-null one is
            // therefore kept in install and not overwritten by a null on a later poll.
            awaitUntil { install = install ?: app.nextStartedActivity; install != null }
            assertTrue(ApiServer.calls.any { it.method == "GET" && it.path == "packages/emo-2.0.0.apk" })
            assertEquals(Intent.ACTION_VIEW, install!!.action)
            assertEquals("application/vnd.android.package-archive", install!!.type)
        }
    }

    @Test
    fun anOptionalUpdateCanBeClosedButAForcedOneCannot() {
        open(force = true).use { forced ->
            compose.onAllNodes(close).assertCountEquals(0)
            // onBackPressed is called on the Activity inside onActivity, so isFinishing is read
            // right after the press on the same thread.
            forced.onActivity {
                it.onBackPressed()
                assertFalse(it.isFinishing)
            }
        }
        open(force = false).use { optional ->
            lateinit var page: AppUpdateAct
            // The Activity reference is captured before the tap so that isFinishing can be read
            // afterwards without going back through the scenario.
            optional.onActivity { page = it }
            compose.onNode(close).performClick()
            compose.waitForIdle()
            assertTrue(page.isFinishing)
        }
    }
}
