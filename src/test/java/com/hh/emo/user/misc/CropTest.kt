/*
 * Follows a cover image from the media picker, through the crop page, to the upload. The test
 * plays the picker's part by answering the cover page's first request with an 80 by 40 PNG. It
 * then resolves the uCrop request that follows, runs that crop page on its own, and hands the crop
 * page's result back to the cover page as the answer to that same request. Finally it checks the
 * cropped file's size and compares the stored cover's bytes with the crop output.
 */
package com.hh.emo.user.misc

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service2.UserService
import com.hh.emo.awaitUntil
import com.hh.emo.signInWith
import com.hh.emo.user.module.user_cover_upload.view.UserCoverUploadAct
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.lib.res.dto.MediaImageSelectResultDto
import com.xiaojinzi.module.image_crop.module.crop.view.CropAct
import com.yalantis.ucrop.UCrop
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import server.Ub2Routes
import java.io.File

/** The crop page, as the cover upload page asks for it after the image is picked. */
@RunWith(RobolectricTestRunner::class)
class CropTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The getter reads the application context on each use rather than storing it.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun thePickedCoverIsCroppedSquareAndUploaded() {
        ApiServer.start()
        val userId = ApiServer.addUser("小蓝", gender = "female", role = "streamer")
        runBlocking {
            signInWith(ApiServer.issueToken(userId))
            ServiceManager.requiredGet(UserService::class.java).refreshUserInfo()
        }
        val picked = File(app.cacheDir, "picked.png")
        // An 80 by 40 image is not square, so a square crop is visible in the output: its side is
        // the shorter edge, 40.
        picked.outputStream().use { Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        ActivityScenario.launch<UserCoverUploadAct>(Intent(app, UserCoverUploadAct::class.java)).use { scenario ->
            compose.waitUntil(20_000) { compose.onAllNodesWithText("上传封面").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("上传封面").performClick()
            // the media picker answers with the picked image
            var cropRequest: Intent? = null
            scenario.onActivity { page ->
                val pick = shadowOf(page).nextStartedActivityForResult
                // The picked image comes back under "data" as a one-item list carrying the file's
                // uri, its name and its 80 by 40 size.
                shadowOf(page).receiveResult(
                    pick.intent, Activity.RESULT_OK,
                    Intent().putParcelableArrayListExtra("data", arrayListOf(MediaImageSelectResultDto(Uri.fromFile(picked), "picked.png", 80, 40))),
                )
            }
            awaitUntil {
                // peek leaves the crop request queued, so it is still there when the crop result
                // is delivered to the cover page below.
                scenario.onActivity { cropRequest = shadowOf(it).peekNextStartedActivityForResult()?.intent }
                cropRequest != null
            }
            // uCrop's request opens the app's crop page
            val resolved = app.packageManager.resolveActivity(cropRequest!!, 0)!!.activityInfo
            // The uCrop intent resolves to the app's CropAct.
            assertEquals(CropAct::class.java.name, resolved.name)
            val output = cropRequest!!.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
            // A copy of the request, made explicit with the resolved class, starts the crop page
            // under a scenario that keeps its result.
            val crop = ActivityScenario.launchActivityForResult<CropAct>(Intent(cropRequest).setClassName(app, resolved.name))
            compose.waitUntil(20_000) { compose.onAllNodesWithText("完成").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("完成").performClick()
            // The result is read only after the crop page has been destroyed.
            awaitUntil { crop.state == androidx.lifecycle.Lifecycle.State.DESTROYED }
            val answer = crop.result
            assertEquals(Activity.RESULT_OK, answer.resultCode)
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // With inJustDecodeBounds set, only the saved crop's size is read; no pixels are
            // decoded.
            BitmapFactory.decodeFile(output.path, bounds)
            assertEquals(40, bounds.outWidth)
            assertEquals(40, bounds.outHeight)
            // the cover page takes the crop's answer and uploads the cropped image
            scenario.onActivity { page ->
                val asked = shadowOf(page).nextStartedActivityForResult
                // The crop request is taken off the queue here, and its result is delivered to the
                // cover page as if the crop page had answered it.
                shadowOf(page).receiveResult(asked.intent, answer.resultCode, answer.resultData)
            }
            awaitUntil { Ub2Routes.covers[userId] != null }
            val cover = Ub2Routes.covers.getValue(userId)
            // A newly uploaded cover is stored in the "wait_check" state.
            assertEquals("wait_check", cover["state"])
            // The stored upload is byte for byte the cropped file.
            assertTrue(server.UdRoutes.storedFiles.getValue(cover["image"] as String).bytes.contentEquals(File(output.path!!).readBytes()))
        }
    }
}
