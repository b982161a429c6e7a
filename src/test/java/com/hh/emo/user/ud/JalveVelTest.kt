/*
 * Tests the streamer application flow under Robolectric against ApiServer and `UdRoutes`.
 * `@Before` signs in a new user. For the upload test, `deviceGallery` swaps the app's
 * `MediaService` and `ImageCropper` for objects that return files the test wrote. The crop
 * activity's result is answered through Robolectric's shadow. Other tests cover the toast on a
 * submit without a photo, and the route gate that refuses a second application while one waits for
 * audit. The last test covers the audit page closing itself on confirm.
 */
package com.hh.emo.user.ud

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service.ImageCropper
import app.service.MediaService
import com.hh.emo.awaitUntil
import com.hh.emo.signInWith
import com.hh.emo.user.module.anchor_auth.view.JalveVelAct
import com.hh.emo.user.module.anchor_auth_audit.view.JalveVelAuditAct
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.lib.res.dto.MediaImageSelectResultDto
import com.xiaojinzi.lib.res.dto.MediaSelectResultDto
import com.xiaojinzi.lib.res.dto.MediaVideoSelectResultDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import server.UdRoutes
import java.io.File
import com.xiaojinzi.component.support.Callable

/** Becoming a streamer: the application form (user/jalveVel), its gate and the audit page. */
@RunWith(RobolectricTestRunner::class)
class JalveVelTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The application and toasts are keyed by and checked against this signed-in id.
     */
    private lateinit var userId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小蓝", gender = "female")
        signInWith(ApiServer.issueToken(userId))
    }

    /** The device's gallery and crop screen, which the app asks for the photo and the video. */
    private fun deviceGallery(photo: File, video: File) {
        // The currently registered service is captured before it is replaced. The wrapper then
        // forwards every member except `mediaSelectOne` to it through Kotlin delegation.
        val gallery = ServiceManager.requiredGet(MediaService::class.java)
        // After this registration, a lookup gets the wrapper from `get()`, so the pages opened
        // later pick from the test's files.
        ServiceManager.register(MediaService::class.java, object : Callable<MediaService> {
            override fun get(): MediaService = object : MediaService by gallery {
                override suspend fun mediaSelectOne(
                    context: Context, maxSizeInMB: Long?, maxVideoDurationInMillis: Long?,
                    selectType: Int, excludeMimeTypes: List<String>?,
                ): MediaSelectResultDto? =
                    // The service reads the third argument as the kind: 1 a photo, 2 a video.
                    if (selectType == 1) MediaImageSelectResultDto(Uri.fromFile(photo), photo.name, 200, 200)
                    else MediaVideoSelectResultDto(Uri.fromFile(video), video.name, 640, 480, 5000)
            }
        })
        // No cropping is done: the cropper starts an `ACTION_EDIT` activity that carries the
        // target uri under "output". It then reads the result's "output" extra back as the cropped
        // image, so the test must answer that start itself.
        ServiceManager.register(ImageCropper::class.java, object : Callable<ImageCropper> {
            override fun get(): ImageCropper = object : ImageCropper {
                override suspend fun crop(activity: Activity, currentRequestCode: Int, srcUri: Uri, targetImageUri: Uri) =
                    activity.startActivityForResult(Intent(Intent.ACTION_EDIT, srcUri).putExtra("output", targetImageUri), currentRequestCode)

                override fun getOutputUri(data: Intent): Uri? = data.getParcelableExtra("output")
            }
        })
    }

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun applicationWithPhotoAndVideoIsUploadedAndWaitsForAudit() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Small known contents are written to both files, so the stored uploads can later be
        // compared byte for byte.
        val photo = File(app.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val video = File(app.cacheDir, "me.mp4").apply { writeBytes(byteArrayOf(4, 5, 6, 7)) }
        deviceGallery(photo, video)
        ActivityScenario.launch<JalveVelAct>(Intent(app, JalveVelAct::class.java)).use { scenario ->
            waitForText("上传本人照片")
            // The photo box, then the crop screen answers with the cropped photo.
            compose.onAllNodes(hasClickAction())[0].performClick()
            lateinit var crop: Intent
            // Polls until the page's next started-for-result activity is the edit intent. `peek`
            // keeps it queued, and the empty `Intent()` fallback keeps `crop` initialized while
            // nothing has started yet.
            awaitUntil { scenario.onActivity { crop = shadowOf(it).peekNextStartedActivityForResult()?.intent ?: Intent() }; crop.action == Intent.ACTION_EDIT }
            scenario.onActivity {
                // The request is taken off the queue and answered `RESULT_OK`, handing back the
                // same target uri the app asked for, which `getOutputUri` returns.
                val started = shadowOf(it).nextStartedActivityForResult
                shadowOf(it).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("output", crop.getParcelableExtra<Uri>("output")))
            }
            // The video box.
            compose.onAllNodes(hasClickAction())[1].performScrollTo().performClick()
            // Lets the video pick settle before the submit button is tapped.
            compose.waitForIdle()
            compose.onNodeWithText("提交认证").performClick()
            // The application is keyed by user id and exists only once the submit has reached the
            // server.
            awaitUntil { UdRoutes.applications[userId] != null }
            val application = UdRoutes.applications.getValue(userId)
            assertEquals("wait_audit", application.state)
            // The application holds ids into `storedFiles`. The uploaded bytes must equal what was
            // written to each file.
            assertArrayEquals(byteArrayOf(1, 2, 3), UdRoutes.storedFiles.getValue(application.photo).bytes)
            assertArrayEquals(byteArrayOf(4, 5, 6, 7), UdRoutes.storedFiles.getValue(application.video).bytes)
        }
    }

    @Test
    fun submitWithoutPhotoAsksForItAndSendsNothing() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        ActivityScenario.launch<JalveVelAct>(Intent(app, JalveVelAct::class.java)).use {
            waitForText("提交认证")
            compose.onNodeWithText("提交认证").performClick()
            // The toast is the only signal that the missing photo was noticed.
            awaitUntil { ShadowToast.getTextOfLatestToast() == "请上传本人照片" }
            assertEquals("请上传本人照片", ShadowToast.getTextOfLatestToast())
            // No application may be recorded for this user.
            assertNull(UdRoutes.applications[userId])
        }
    }

    @Test
    fun applyingAgainWhileWaitingForAuditIsRefused() {
        // An application already waiting for audit is what the route gate is expected to refuse.
        UdRoutes.applications[userId] = UdRoutes.Application("p", "v", "wait_audit")
        val app = ApplicationProvider.getApplicationContext<Context>()
        var failed = false
        // Navigating by route rather than launching the activity makes the gate run. Only
        // `onError` changes the flag.
        Router.with(app).hostAndPath("user/jalveVel")
            .navigate(object : com.xiaojinzi.component.impl.Callback {
                override fun onSuccess(result: com.xiaojinzi.component.impl.RouterResult) {}
                override fun onError(errorResult: com.xiaojinzi.component.impl.RouterErrorResult) { failed = true }
            })
        awaitUntil { failed }
        assertTrue(failed)
        assertEquals("您的主播认证正在审核中，请耐心等待", ShadowToast.getTextOfLatestToast())
        // Nothing was started through the application context, so the form never opened.
        assertNull(shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity)
    }

    @Test
    fun auditPageConfirmClosesTheApplicationPages() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The audit page is launched directly.
        ActivityScenario.launch<JalveVelAuditAct>(Intent(app, JalveVelAuditAct::class.java)).use { scenario ->
            waitForText("资料已提交，请耐心等待审核结果")
            compose.onNodeWithText("确定").performClick()
            var finishing = false
            // `isFinishing` is read on the main thread each poll until the confirm tap closes the
            // page.
            awaitUntil { scenario.onActivity { finishing = it.isFinishing }; finishing }
            assertTrue(finishing)
        }
    }
}
