/*
 * Robolectric tests that launch the video-call permission activity for a result, wait for its
 * Compose content and press the third "去授权" button, which asks the system for camera and
 * microphone together. One test grants both permissions and walks the lifecycle back to resumed,
 * then expects the page to return RESULT_OK. The other feeds a double denial straight into
 * onRequestPermissionsResult and expects a navigation to the app-details route. A RouteRecorder
 * catches that navigation and fails it, so no settings screen starts.
 */
package com.hh.emo.videocall.callmisc

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.hh.emo.awaitUntil
import com.hh.emo.videocall.module.video_call_permission.view.VideoCallPermissionAct
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The video-call permission page (camera and microphone), as the call's permission interceptor opens it. */
@RunWith(RobolectricTestRunner::class)
class CallPermissionTest {

    /**
     * The empty rule hosts no activity itself, so the Compose finders work on whatever activity
     * ActivityScenario launches in each test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val both = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    /**
     * launchActivityForResult is needed so that page.result can be read at the end; the intent
     * carries no extras.
     */
    private fun open() = ActivityScenario.launchActivityForResult<VideoCallPermissionAct>(Intent(app, VideoCallPermissionAct::class.java))

    @Test
    fun pageAsksForCameraAndMicrophoneAndAnswersOkOnceBothAreGranted() {
        open().use { page ->
            compose.waitUntil(20_000) { compose.onAllNodesWithText("麦克风").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("相机").assertExists()
            // the sheet's own button (the last "去授权") asks for both at once
            compose.onAllNodesWithText("去授权")[2].performClick()
            var asked: Array<String>? = null
            // Robolectric records the latest requestPermissions call; if none was made this stays
            // null and the array assertion fails. Order matters: camera first, then microphone.
            page.onActivity { asked = shadowOf(it).lastRequestedPermission?.requestedPermissions }
            assertArrayEquals(both, asked)
            // granted in the system prompt; the page sees it when it comes back
            shadowOf(app).grantPermissions(*both)
            // STARTED then RESUMED replays the pause and resume that the system prompt causes, so
            // the page's resume check now sees both grants.
            page.moveToState(Lifecycle.State.STARTED)
            page.moveToState(Lifecycle.State.RESUMED)
            compose.waitForIdle()
            // ActivityScenario only gives a result once the activity has finished, so this also
            // checks that the page closes itself.
            assertEquals(Activity.RESULT_OK, page.result.resultCode)
        }
    }

    @Test
    fun aPermissionRefusedForGoodSendsTheUserToTheAppSettings() {
        // The recorder must be registered before the page opens so that it catches the navigation
        // the denial triggers.
        val recorder = RouteRecorder("system/appDetail")
        open().use { page ->
            compose.waitUntil(20_000) { compose.onAllNodesWithText("麦克风").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("去授权")[2].performClick()
            // the system answers: denied, and no more prompts (no rationale to show)
            page.onActivity { it.onRequestPermissionsResult(123, both, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED)) }
            // Polls until the recorder holds a request ending in the route; the assertion below
            // then gives a clear failure message.
            awaitUntil { recorder.askedFor("system/appDetail") != null }
            assertNotNull(recorder.askedFor("system/appDetail"))
        }
    }
}
