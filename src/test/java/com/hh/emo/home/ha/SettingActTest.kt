/*
 * Tests the settings page for a signed-in user. Before each test ApiServer is started,
 * HaRoutes.releases is emptied and a fresh user is signed in with an issued token. Each test taps
 * an entry, scrolling to it first, then waits for its effect: the cache file vanishing and the
 * size label dropping, the update-check toast, or the user token in UserService becoming null.
 */
package com.hh.emo.home.ha

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service2.UserService
import com.hh.emo.awaitUntil
import com.hh.emo.home.module.setting.view.SettingAct
import com.hh.emo.signInWith
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import server.HaRoutes
import java.io.File

/** The settings menu (home/setting): the cache, the update check and the logout. */
@RunWith(RobolectricTestRunner::class)
class SettingActTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        HaRoutes.releases.clear()
        signInWith(ApiServer.issueToken(ApiServer.addUser("小灰")))
    }

    private fun open(): ActivityScenario<SettingAct> =
        ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext(), SettingAct::class.java))

    /**
     * Polls up to 20 seconds for a node whose text contains the string. The page fills its labels
     * asynchronously, and the wanted text may be only part of a label.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun clearingTheCacheEmptiesTheCacheFolder() {
        val cached = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "images/a.jpg")
        cached.parentFile!!.mkdirs()
        // 3 × 1024 × 1024 = 3,145,728 bytes, which the page is expected to show as "3 MB" once it
        // has measured the cache folder.
        cached.writeBytes(ByteArray(3 * 1024 * 1024))
        open().use {
            waitForText("3 MB")
            compose.onNodeWithText("清除缓存", substring = true).performScrollTo().performClick()
            // Deletion happens asynchronously, so the file is polled before the assertion. After
            // that the label must fall to "0 MB".
            awaitUntil { !cached.exists() }
            assertFalse(cached.exists())
            waitForText("0 MB")
        }
    }

    @Test
    fun checkingForUpdatesWithoutANewerReleaseSaysSo() {
        // only an older release of the app is published
        HaRoutes.publish("official_web", "0.0.1", 1, false, "旧版本", null)
        // With only version "0.0.1", code 1, published, the check has nothing newer to offer and
        // must answer with the "当前已是最新版本" toast.
        open().use {
            waitForText("检查更新")
            compose.onNodeWithText("检查更新").performScrollTo().performClick()
            awaitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun loggingOutEndsTheSession() {
        val userService = ServiceManager.requiredGet(UserService::class.java)
        open().use {
            waitForText("退出登录")
            compose.onNodeWithText("退出登录").performScrollTo().performClick()
            // The token is cleared asynchronously. Its observable turning null is the sign that
            // the session has ended.
            awaitUntil { userService.userTokenObservableDto.value == null }
            assertNull(userService.userTokenObservableDto.value)
        }
    }
}
