/*
 * Drives the main activity as a signed-in user and follows the entries on its tab pages. One test
 * checks pixels to show that the hidden My page does not show through the Home tab. Another checks
 * that the video-card count refreshes on each resume and that its entry leads to the chat-up page.
 * The others follow the settings entry through to logout and open the streamer application.
 * Navigation is checked through the intent awaitNextStartedActivity returns. The NATIVE graphics
 * mode lets the decor view draw real pixels for the colour check.
 */
package com.hh.emo.home

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service2.UserService
import com.hh.emo.awaitNextStartedActivity
import com.hh.emo.awaitUntil
import com.hh.emo.home.module.setting.view.SettingAct
import com.hh.emo.user.module.combine_login.view.CombineLoginAct
import com.xiaojinzi.component.impl.service.ServiceManager
import com.hh.emo.home.module.chat_up.view.JallaLixAct
import com.hh.emo.home.module.main.view.MainAct
import com.hh.emo.signInWith
import com.hh.emo.user.module.anchor_auth.view.JalveVelAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.ApiServer
import server.HbRoutes

/** The main page's tab pages and the entries on them, signed in as a user (no streamer listed). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainPageEntriesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var userId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小蓝", gender = "male")
        signInWith(ApiServer.issueToken(userId))
    }

    private fun openMain(): ActivityScenario<MainAct> =
        ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext(), MainAct::class.java))

    @Test
    fun homeTabHidesTheMyPageBeneathIt() {
        openMain().use { scenario ->
            compose.waitUntil(20_000) { compose.onAllNodesWithText("访客").fetchSemanticsNodes().isNotEmpty() }
            // The visitors label is in the semantics tree even while the My page is not selected.
            // waitForIdle lets layout and drawing settle before the screen is captured.
            compose.waitForIdle()
            // the My page's visitors entry lies under the Home tab, which shows nothing there
            val bounds = compose.onAllNodesWithText("访客").onFirst().fetchSemanticsNode().boundsInWindow
            lateinit var screen: Bitmap
            // Drawing the decor view happens on the main thread, hence onActivity.
            scenario.onActivity {
                val decor = it.window.decorView
                screen = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
                decor.draw(Canvas(screen))
            }
            // Collects every pixel colour inside the label's bounds. A single distinct colour
            // means nothing is drawn there, so the label is fully covered.
            val colours = (bounds.left.toInt() until bounds.right.toInt()).flatMap { x ->
                (bounds.top.toInt() until bounds.bottom.toInt()).map { y -> screen.getPixel(x, y) }
            }.toSet()
            assertEquals(1, colours.size)
        }
    }

    @Test
    fun coinEntryLoadsOnEachResumeAndOpensTheChatUpPage() {
        HbRoutes.videoCards[userId] = 2
        openMain().use { scenario ->
            compose.waitUntil(20_000) { compose.onAllNodesWithText("2").fetchSemanticsNodes().isNotEmpty() }
            HbRoutes.videoCards[userId] = 3
            // Stepping back to STARTED and forward to RESUMED replays onResume. The page must then
            // fetch the count again and show 3.
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            compose.waitUntil(20_000) { compose.onAllNodesWithText("3").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("去使用").performClick()
            assertEquals(JallaLixAct::class.java.name, awaitNextStartedActivity()?.component?.className)
        }
    }

    @Test
    fun myPageSettingsEntryOpensTheSettingsWhoseLogoutLeadsToTheLoginPage() {
        openMain().use {
            compose.onAllNodesWithText("我的").onLast().performClick()
            compose.waitForIdle()
            // The settings icon has no text and is found by its content description.
            compose.onNodeWithContentDescription("设置").performClick()
            val settings = awaitNextStartedActivity()
            assertEquals(SettingAct::class.java.name, settings?.component?.className)
            // Robolectric does not start the recorded activity by itself, so the captured intent
            // is launched to continue on the settings page.
            ActivityScenario.launch<SettingAct>(settings!!).use {
                compose.waitUntil(20_000) { compose.onAllNodesWithText("退出登录").fetchSemanticsNodes().isNotEmpty() }
                // performScrollTo brings the logout row into view before the tap.
                compose.onNodeWithText("退出登录").performScrollTo().performClick()
                assertEquals(CombineLoginAct::class.java.name, awaitNextStartedActivity()?.component?.className)
                // Logout opens the login page and clears the token. The token may be cleared after
                // the navigation, so its clearing is awaited.
                awaitUntil { ServiceManager.requiredGet(UserService::class.java).userTokenObservableDto.value == null }
                assertNull(ServiceManager.requiredGet(UserService::class.java).userTokenObservableDto.value)
            }
        }
    }

    @Test
    fun myPageOpensTheStreamerApplication() {
        openMain().use {
            compose.onAllNodesWithText("我的").onLast().performClick()
            compose.waitUntil(20_000) { compose.onAllNodesWithText("主播认证").fetchSemanticsNodes().isNotEmpty() }
            // The row may lie below the visible area, so it is scrolled to before the tap.
            compose.onNodeWithText("主播认证").performScrollTo().performClick()
            assertEquals(JalveVelAct::class.java.name, awaitNextStartedActivity()?.component?.className)
        }
    }
}
