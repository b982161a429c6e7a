/*
 * Exercises a streamer's income page and video-call price page against ApiServer data that each
 * test seeds directly. The income tests fill UaRoutes.earnings with timestamped amounts or change
 * the user's role, then read what the page renders. The price test seeds a price, refreshes the
 * user info so the page can read it, moves the slider through its semantics action and checks the
 * price stored on the server. The @Before method signs in a fresh user created with the streamer
 * role.
 */
package com.hh.emo.user.ua

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service2.UserService
import com.hh.emo.awaitUntil
import com.xiaojinzi.component.impl.service.ServiceManager
import com.hh.emo.signInWith
import com.hh.emo.user.module.income.view.IncomeAct
import com.hh.emo.user.module.price_set.view.PriceSetAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.ApiServer
import server.UaRoutes
import java.util.concurrent.CopyOnWriteArrayList

/** A streamer's income page and video-call price page, through the app's pages and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StreamerPagesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var userId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小红", gender = "female", role = "streamer")
        signInWith(ApiServer.issueToken(userId))
    }

    /**
     * Launches the given activity with a plain intent from the application context.
     */
    private fun <A : android.app.Activity> open(cls: Class<A>): ActivityScenario<A> =
        ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext(), cls))

    /**
     * Waits up to 20 seconds for any node whose text contains the given text.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun incomeShowsThisWeeksAndThisMonthsEarnings() {
        // Seconds since the epoch, the same unit as the earning timestamps below.
        val now = System.currentTimeMillis() / 1000
        // earned now (this week and month) and 40 days ago (neither)
        UaRoutes.earnings[userId] = CopyOnWriteArrayList(listOf(now - 40L * 86400 to 100f, now to 12.5f))
        open(IncomeAct::class.java).use {
            waitForText("12.5")
            // 12.5 appears twice, once as this week's total and once as this month's; a count of 2
            // also shows the old 100 was not added to either total.
            compose.onAllNodesWithText("12.5").assertCountEquals(2)
            compose.onNodeWithText("本周收益").assertExists()
        }
    }

    @Test
    fun incomeOfAUserWhoIsNoStreamerIsRefusedAndShowsTheLoadFailure() {
        // Changes the role on the server after sign-in, so the page's income request is refused.
        ApiServer.users.getValue(userId).addProperty("role", "user")
        open(IncomeAct::class.java).use {
            waitForText("加载失败")
            // On a refused load, no "---" node may be shown.
            compose.onAllNodesWithText("---").assertCountEquals(0)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp") // the page does not scroll: its button sits below a small screen
    fun priceSetSendsThePriceTheSliderPicks() {
        // The price is set on the server before the refresh below, so the refreshed user info
        // carries 30.
        ApiServer.users.getValue(userId).addProperty("video_price", 30f)
        // the page reads the signed-in user's info, which the app loads after sign-in
        runBlocking { ServiceManager.requiredGet(UserService::class.java).refreshUserInfo() }
        open(PriceSetAct::class.java).use {
            // the slider starts at the streamer's price in the server's range (10..100)
            waitForText("30")
            // The first node that supports SetProgress is taken as the slider.
            compose.onAllNodes(androidx.compose.ui.test.SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
                .performSemanticsAction(SemanticsActions.SetProgress) { it(500f) }
            waitForText("55")
            compose.onNodeWithText("确认修改").performClick()
            // Waits until the server's stored price has changed, because the request runs after
            // the click returns.
            awaitUntil { ApiServer.users.getValue(userId).get("video_price").asFloat == 55f }
            assertEquals(55f, ApiServer.users.getValue(userId).get("video_price").asFloat)
        }
    }
}
