/*
 * Checks that the sensitive-word filter built during app start blocks a nickname containing a
 * listed word before any request is made, and lets a clean nickname through to the server. App
 * start is run as for a consented, signed-in user so that the settings and their word list are
 * fetched. The test then drives NicknameEditAct and checks the toast, ApiServer's recorded calls
 * and the stored nickname.
 */
package com.hh.emo.support.wordfilter

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service.WordFilter
import app.service2.UserService
import com.hh.emo.agreeToPrivacy
import com.hh.emo.user.module.loading.view.LoadingAct
import org.robolectric.Robolectric
import com.hh.emo.signInWith
import com.hh.emo.user.module.nickname_edit.view.NicknameEditAct
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer

/** The sensitive-word filter that the app loads from the settings' word list, through the nickname editor. */
@RunWith(RobolectricTestRunner::class)
class WordFilterTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var userId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小蓝", gender = "male")
        signInWith(ApiServer.issueToken(userId))
    }

    @Test
    fun aNicknameWithAListedWordIsRefusedAndACleanOneIsSaved() {
        val userService = ServiceManager.requiredGet(UserService::class.java)
        runBlocking { userService.refreshUserInfo() }
        // the app's start (consent given, signed in) loads the settings and, from their word list, the filter
        agreeToPrivacy()
        Robolectric.buildActivity(LoadingAct::class.java).setup()
        // The main looper is idled on every poll so LoadingAct's posted work runs.
        // ServiceManager.get is used because the filter may not be registered yet, and the loop
        // ends only when the filter reports the listed word as contained.
        compose.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            ServiceManager.get(WordFilter::class.java)?.isContains("赌博") == true
        }
        ActivityScenario.launch<NicknameEditAct>(Intent(ApplicationProvider.getApplicationContext(), NicknameEditAct::class.java)).use {
            // Waiting for the field to show the current nickname makes sure the page has loaded
            // the user before its text is replaced.
            compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction() and hasText("小蓝")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextReplacement("赌博达人")
            compose.onNodeWithText("保存").performClick()
            compose.waitUntil(20_000) {
                shadowOf(Looper.getMainLooper()).idle()
                ShadowToast.getTextOfLatestToast() == "昵称包含敏感词，请修改后再提交"
            }
            // No PUT under v1/users/ and an unchanged stored nickname show that the refusal
            // happened in the app.
            assertEquals(0, ApiServer.calls.count { it.method == "PUT" && it.path.startsWith("v1/users/") })
            assertEquals("小蓝", ApiServer.users.getValue(userId).get("nickname").asString)

            compose.onNode(hasSetTextAction()).performTextReplacement("小绿")
            compose.onNodeWithText("保存").performClick()
            // Success is detected when the app's user-info observable takes the new name; the
            // server's stored nickname is checked after.
            compose.waitUntil(20_000) {
                shadowOf(Looper.getMainLooper()).idle()
                userService.userInfoObservableDto.value?.userName == "小绿"
            }
            assertEquals("小绿", ApiServer.users.getValue(userId).get("nickname").asString)
        }
    }

}
