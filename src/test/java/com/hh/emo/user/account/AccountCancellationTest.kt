/*
 * Signs in with a token issued for a fresh account, then takes the cancellation page through its
 * consent, its 10-second wait and two confirmations. The main looper's clock is moved forward by
 * hand to get past the wait. Afterwards the test checks that the session lost its token, that
 * exactly one logoff call was made, and that the server no longer knows the account.
 */
package com.hh.emo.user.account

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.service2.UserService
import com.hh.emo.awaitUntil
import com.hh.emo.signInWith
import com.hh.emo.user.module.account_cancellation.view.BrabeTiaAct
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import java.time.Duration

/** Account cancellation (J30): the account is cancelled on the server and the app signs out. */
@RunWith(RobolectricTestRunner::class)
class AccountCancellationTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Waits up to 20 seconds for a node whose text equals text exactly.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun cancellingTheAccountSignsOutAndThePhoneSignsInAsANewUser() {
        // The server is started here because this class has no @Before.
        ApiServer.start()
        val userId = ApiServer.addAccount("13800138000", "secret1")
        val token = ApiServer.issueToken(userId)
        // The session is set before the page opens, so the page acts for this account.
        runBlocking { signInWith(token) }
        val userService = ServiceManager.requiredGet(UserService::class.java)
        ActivityScenario.launch(BrabeTiaAct::class.java).use {
            waitForText("申请注销")
            compose.onNodeWithText("我已阅读并同意").performClick()
            compose.onNodeWithText("申请注销").performClick()
            waitForText("请等待 10 秒")
            // Moving the main looper's clock 11 seconds ahead ends the 10-second wait without any
            // real time passing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
            waitForText("确认注销")
            compose.onNodeWithText("确认注销").performClick()
            waitForText("确定")
            compose.onNodeWithText("确定").performClick()
            awaitUntil { userService.userTokenObservableDto.value == null }
        }
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast())
        assertNull(userService.userTokenObservableDto.value)
        // Exactly one logoff POST was made, and it carried this account's token.
        assertEquals(1, ApiServer.calls.count { it.method == "POST" && it.path == "v1/auth/logoff" && it.token == token })
        // the account is gone: its token is refused and its phone makes a new user
        assertEquals(null, runCatching { ApiServer.userOf(ApiServer.Call("GET", "v1/user/getInfo", token, emptyMap())) }.getOrNull())
        // Adding the same phone again yields a new user id, so the cancelled account is not
        // reused.
        assertNotEquals(userId, ApiServer.addAccount("13800138000", "secret1"))
    }
}
