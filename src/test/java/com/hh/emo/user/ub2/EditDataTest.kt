/*
 * Checks the profile editing page. The test signs in a streamer and checks that EditDataAct shows
 * the name, the ID line and the cover entry. It answers the avatar crop request with a three-byte
 * file and waits for the server to store the file and set it as the avatar. It also waits for
 * UserService's user info to carry the same avatar value.
 */
package com.hh.emo.user.ub2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service2.UserService
import com.hh.emo.awaitUntil
import com.hh.emo.signInWith
import com.hh.emo.user.module.edit_data.view.EditDataAct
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
import server.ApiServer
import java.io.File

/** The profile editing page: it shows the user's data, and a cropped avatar becomes the user's avatar. */
@RunWith(RobolectricTestRunner::class)
class EditDataTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun croppedAvatarIsUploadedAndSaved() {
        ApiServer.start()
        val userId = ApiServer.addUser("小蓝", gender = "female", role = "streamer")
        // Kept in a local, so the same service can be read again at the end to check the app's own
        // copy of the avatar.
        val userService = ServiceManager.requiredGet(UserService::class.java)
        runBlocking {
            signInWith(ApiServer.issueToken(userId))
            userService.refreshUserInfo()
        }
        // Three known bytes, used as both the crop input and the crop output, so the stored upload
        // can be matched to them.
        val cropped = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "avatar.jpg")
        cropped.writeBytes(byteArrayOf(9, 8, 7))
        ActivityScenario.launch<EditDataAct>(
            Intent(ApplicationProvider.getApplicationContext(), EditDataAct::class.java),
        ).use { scenario ->
            compose.waitUntil(20_000) { compose.onAllNodesWithText("小蓝").fetchSemanticsNodes().isNotEmpty() }
            // The ID line combines the "ID：" label with the signed-in user's id.
            compose.onNodeWithText("ID：$userId").assertExists()
            compose.onNodeWithText("我的认证封面").assertExists()
            // the crop page (requested with code 123 after the avatar pick) answers with its output
            scenario.onActivity { page ->
                UCrop.of(Uri.fromFile(cropped), Uri.fromFile(cropped)).start(page, 123)
                // Takes the crop request that start() just recorded on the page's shadow.
                val request = shadowOf(page).nextStartedActivityForResult.intent
                // Answers with RESULT_OK and the output Uri, as a finished crop would.
                shadowOf(page).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)))
            }
            // "?.isJsonNull == false" holds only when the avatar key is present and not JSON null;
            // a missing key gives null, which is not false.
            awaitUntil { ApiServer.users.getValue(userId).get("avatar")?.isJsonNull == false }
            val avatar = ApiServer.users.getValue(userId).get("avatar").asString
            assertTrue(server.UdRoutes.storedFiles.getValue(avatar).bytes.contentEquals(byteArrayOf(9, 8, 7)))
            // The app's own user info must pick up the new avatar after the server has saved it.
            awaitUntil { userService.userInfoObservableDto.value?.userIconUrl == avatar }
            assertEquals(avatar, userService.userInfoObservableDto.value?.userIconUrl)
        }
    }
}
