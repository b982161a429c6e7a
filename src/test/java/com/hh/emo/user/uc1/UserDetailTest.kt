/*
 * Runs the user detail page under Robolectric against ApiServer. The `@Before` step starts the
 * server, adds a user, signs in as that user and refreshes the cached profile. Only after that
 * does a test launch `UserDetailAct` for a second user's id. Each test waits for the page's text,
 * taps, and then checks both the screen and the records that `Uc1Routes` or `ApiServer` kept.
 */
package com.hh.emo.user.uc1

import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service2.UserService
import com.hh.emo.signInWith
import com.xiaojinzi.component.impl.service.ServiceManager
import com.hh.emo.user.module.user_detail.view.UserDetailAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import server.Uc1Routes

/** Another user's profile page: following the user from it. */
@RunWith(RobolectricTestRunner::class)
class UserDetailTest {

    /**
     * An empty compose rule starts no activity itself; its finders see only what the
     * `ActivityScenario` that a test launches puts on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var userId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小蓝", gender = "male")
        signInWith(ApiServer.issueToken(userId))
        // the profile page tells the signed-in user's own profile from others'
        ServiceManager.requiredGet(UserService::class.java).refreshUserInfo()
    }

    /**
     * Polls for up to 20 seconds for at least one node whose text is exactly this string, with no
     * substring match, and fails the test on timeout.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The page reads whose profile to show from the "targetUserId" extra.
     */
    private fun open(targetUserId: String) = ActivityScenario.launch<UserDetailAct>(
        Intent(ApplicationProvider.getApplicationContext(), UserDetailAct::class.java).putExtra("targetUserId", targetUserId)
    )

    @Test
    fun followingTheUserReachesTheServerAndThePage() {
        val other = ApiServer.addUser("小红", gender = "female")
        open(other).use {
            waitForText("ID：$other")
            waitForText("小红")
            // the card: the follow label and the fans label beside their counts, then the button
            compose.onNodeWithText("粉丝").assertExists()
            val follows = compose.onAllNodesWithText("关注")
            // Exactly two nodes must carry this label, so that index 1 is the button. A third
            // match would fail this count before the wrong node is tapped.
            follows.assertCountEquals(2)
            follows[1].performClick()
            waitForText("已关注")
            // The record is a (follower, followed) pair, so the signed-in user must come first.
            assertTrue(Uc1Routes.follows.contains(userId to other))
        }
    }

    @Test
    fun aTapOnTheGiftWallTabShowsTheGiftsReceived() {
        val streamer = ApiServer.addUser("小红", gender = "female", role = "streamer")
        // Three single orders of one gift and one order of another. The tab is expected to sum
        // them per gift into "x3" and "x1".
        repeat(3) { ApiServer.giftOrders.add(ApiServer.GiftOrder(userId, streamer, "g1", "玫瑰", "", 1)) }
        ApiServer.giftOrders.add(ApiServer.GiftOrder(userId, streamer, "g3", "跑车", "", 1))
        open(streamer).use {
            waitForText("ID：$streamer")
            // The first node with the tab's text is tapped.
            compose.onAllNodesWithText("礼物墙")[0].performClick()
            waitForText("玫瑰 x3")
            compose.onNodeWithText("跑车 x1").assertExists()
        }
    }
}
