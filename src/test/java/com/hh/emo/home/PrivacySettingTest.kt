/*
 * Checks the privacy settings page for a signed-in user. Setup signs in and loads the user info.
 * Each test opens the page and waits for a switch's caption, then taps a switch picked by its
 * position. It then checks the new caption and the values SettingRoutes holds for the user.
 */
package com.hh.emo.home

import android.content.Intent
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service2.UserService
import com.hh.emo.home.module.privacy_setting.view.PrivacySettingAct
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import com.hh.emo.signInWith
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import server.SettingRoutes

/** The privacy settings page against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PrivacySettingTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var userId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小绿", gender = "female")
        val token = ApiServer.issueToken(userId)
        // The service is fetched before sign-in and used after it, so the profile is loaded before
        // any page opens.
        val userService = ServiceManager.requiredGet(UserService::class.java)
        signInWith(token)
        userService.refreshUserInfo()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun open() =
        ActivityScenario.launch<PrivacySettingAct>(Intent(ApplicationProvider.getApplicationContext(), PrivacySettingAct::class.java))

    @Test
    fun turningOffPrivateChatReachesTheServerAndThePage() {
        open().use {
            waitForText("已开启，其他用户可以给你发私信")
            // video chat, private chat, location, stealth
            compose.onAllNodes(isToggleable())[1].performClick()
            // The caption flips once the change is applied. The server then holds is_chat as 0
            // while is_video_chat stays 1, so only the tapped setting changed.
            waitForText("已关闭，其他用户无法给你发私信")
            assertEquals(0, SettingRoutes.of(userId)["is_chat"])
            assertEquals(1, SettingRoutes.of(userId)["is_video_chat"])
        }
    }

    @Test
    fun stealthAsksANonVipToBecomeOneFirst() {
        open().use {
            waitForText("已关闭，你会出现在推荐列表中")
            // Index 3 is the stealth switch, in the order listed in the other test.
            compose.onAllNodes(isToggleable())[3].performClick()
            // A user added without VIP gets a prompt to join instead of the change.
            waitForText("开通会员后才能使用隐身功能")
            compose.onNodeWithText("去开通").assertExists()
            // is_invisible stays 0, so the refused tap did not turn stealth on at the server.
            assertEquals(0, SettingRoutes.of(userId)["is_invisible"])
        }
    }
}
