/*
 * Uploads a streamer's cover. The test signs in, opens UserCoverUploadAct and answers the crop
 * request with a four-byte file in place of UCrop's output. It then checks three results:
 * Ub2Routes holds a cover in "wait_check", the stored object holds the same bytes, and the page
 * shows its success toast.
 */
package com.hh.emo.user.ub2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service2.UserService
import com.hh.emo.awaitUntil
import com.hh.emo.signInWith
import com.hh.emo.user.module.user_cover_upload.view.UserCoverUploadAct
import com.xiaojinzi.component.impl.service.ServiceManager
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import server.Ub2Routes
import java.io.File

/** The cover upload page: the cropped image goes to the storage and becomes the cover under review. */
@RunWith(RobolectricTestRunner::class)
class CoverUploadTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun croppedCoverIsUploadedAndAwaitsReview() {
        // No @Before: the server, the user and the session are set up inline for this single test.
        ApiServer.start()
        val userId = ApiServer.addUser("小蓝", gender = "female", role = "streamer")
        runBlocking {
            signInWith(ApiServer.issueToken(userId))
            ServiceManager.requiredGet(UserService::class.java).refreshUserInfo()
        }
        // The same file serves as UCrop's input and output; its four known bytes let the upload be
        // compared afterwards.
        val cropped = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "crop.jpg")
        cropped.writeBytes(byteArrayOf(1, 2, 3, 4))
        ActivityScenario.launch<UserCoverUploadAct>(
            Intent(ApplicationProvider.getApplicationContext(), UserCoverUploadAct::class.java),
        ).use { scenario ->
            compose.waitUntil(20_000) { compose.onAllNodesWithText("上传封面").fetchSemanticsNodes().isNotEmpty() }
            // the crop page (requested with code 124 after the pick) answers with its output
            scenario.onActivity { page ->
                val crop = UCrop.of(Uri.fromFile(cropped), Uri.fromFile(cropped))
                // Starting the crop with request code 124 records the request on the page's shadow
                // under the code the page expects for a cover crop.
                crop.start(page, 124)
                // Takes the recorded request out of the shadow's queue so the result can be
                // matched to it.
                val request = shadowOf(page).nextStartedActivityForResult.intent
                // Delivers RESULT_OK with the output Uri back to the page, as a finished crop
                // would.
                shadowOf(page).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)))
            }
            awaitUntil { Ub2Routes.covers[userId] != null }
            val cover = Ub2Routes.covers.getValue(userId)
            // A new cover waits for review.
            assertEquals("wait_check", cover["state"])
            // the stored object is the cropped image
            assertTrue(server.UdRoutes.storedFiles.getValue(cover["image"] as String).bytes.contentEquals(byteArrayOf(1, 2, 3, 4)))
            awaitUntil { ShadowToast.getTextOfLatestToast() != null }
            // The upload ends with this toast, which asks the user to wait for review.
            assertEquals("封面上传成功，请等待审核", ShadowToast.getTextOfLatestToast())
        }
    }
}
