/*
 * Checks the gift wall and the send panel under Robolectric against ApiServer and `UserRoutes`.
 * `@Before` adds a user and a streamer, signs in as the user and refreshes the profile. Tests seed
 * gift orders or balances, open a page, tap through it and then check the screen,
 * `ApiServer.giftOrders` and the `UserRoutes.balances` arrays. `select` reads the panel's view
 * model to learn when a tap has taken effect, since that state changes off the main thread. One
 * test switches the session to the streamer after the first page is closed, so it can open the
 * income page.
 */
package com.hh.emo.user.uc2

import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service2.UserService
import com.hh.emo.awaitUntil
import com.hh.emo.signInWith
import com.hh.emo.user.module.gift_list.view.GiftListAct
import com.hh.emo.user.module.gift_send.view.GiftSendAct
import com.hh.emo.user.module.income.view.IncomeAct
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import server.UserRoutes

/** The gift wall and sending a gift, through the app's pages and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class GiftTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The signed-in user; every gift sent in these tests is expected to come from this id.
     */
    private lateinit var userId: String
    /**
     * The streamer every send panel is aimed at.
     */
    private lateinit var streamer: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小蓝", gender = "male")
        streamer = ApiServer.addUser("主播小红", gender = "female", role = "streamer")
        signInWith(ApiServer.issueToken(userId))
        ServiceManager.requiredGet(UserService::class.java).refreshUserInfo()
    }

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Opens the send panel at the streamer with the "chat" scene; tests rely on it listing the
     * gifts and the balance.
     */
    private fun openGiftSend(): ActivityScenario<GiftSendAct> = ActivityScenario.launch(
        Intent(ApplicationProvider.getApplicationContext(), GiftSendAct::class.java)
            .putExtra("targetUserId", streamer)
            .putExtra("scene", "chat"),
    )

    /** Taps the gift [name] and waits until the panel has it selected (the pick runs off the main thread). */
    private fun ActivityScenario<GiftSendAct>.select(name: String) {
        compose.onNodeWithText(name).performClick()
        awaitUntil {
            var selected: String? = null
            // `onActivity` runs on the main thread, and `runBlocking` waits there for the
            // selection flow's first value. A null selection yields a null name, so the poll keeps
            // going.
            onActivity { act -> selected = runBlocking { act.viewModel!!.giftSelectedObservable.first()?.name } }
            selected == name
        }
    }

    @Test
    fun giftWallShowsTheSentAndTheReceivedGifts() {
        // Two received orders of one gift, counts 3 and 2, and one sent order with count 1. The
        // received tab is expected to total them as "x5" / "5个".
        ApiServer.giftOrders.add(ApiServer.GiftOrder(streamer, userId, "rose", "玫瑰", "", 3))
        ApiServer.giftOrders.add(ApiServer.GiftOrder(streamer, userId, "rose", "玫瑰", "", 2))
        ApiServer.giftOrders.add(ApiServer.GiftOrder(userId, streamer, "car", "跑车", "", 1))
        ActivityScenario.launch(GiftListAct::class.java).use {
            // the sent gifts come first
            waitForText("跑车")
            compose.onNodeWithText("1个").assertExists()
            compose.onNodeWithText("收到的礼物").performClick()
            waitForText("x5")
            compose.onNodeWithText("5个").assertExists()
        }
    }

    @Test
    fun sendingAGiftTakesItsPriceFromTheBalance() {
        // Slot 0 is the balance that sending draws on: it must go from 100 to 90 for this gift.
        UserRoutes.balances[userId] = floatArrayOf(100f, 100f, 0f, 0f)
        openGiftSend().use {
            waitForText("玫瑰")
            waitForText("余额：100")
            it.select("玫瑰")
            compose.onNodeWithText("赠送").performClick()
            awaitUntil { ApiServer.giftOrders.any { it.from == userId } }
            // `single` also fails the test if the tap sent more than one order.
            val order = ApiServer.giftOrders.single { it.from == userId }
            assertEquals(streamer, order.to)
            assertEquals("玫瑰", order.name)
            assertEquals(90f, UserRoutes.balances.getValue(userId)[0])
        }
    }

    @Test
    fun aSentGiftReachesTheStreamersIncomeAndWithdrawableCoins() {
        // The same starting balance as the test above. What is checked here is the streamer's
        // array, not the sender's.
        UserRoutes.balances[userId] = floatArrayOf(100f, 100f, 0f, 0f)
        openGiftSend().use {
            waitForText("爱心")
            it.select("爱心")
            compose.onNodeWithText("赠送").performClick()
            awaitUntil { ApiServer.giftOrders.any { it.from == userId } }
        }
        // Checked after the send panel is closed: the streamer's slot 3 must now hold 52.
        assertEquals(52f, UserRoutes.balances.getValue(streamer)[3])
        // Switches the app's session to the streamer so that the income page loads the streamer's
        // figures.
        runBlocking { signInWith(ApiServer.issueToken(streamer)) }
        ActivityScenario.launch(IncomeAct::class.java).use {
            waitForText("52")
            // Exactly two texts containing "52" must be on the income page.
            compose.onAllNodesWithText("52", substring = true).assertCountEquals(2)
        }
    }

    @Test
    fun aGiftDearerThanTheBalanceIsRefused() {
        // 50 is below this gift's price. The send must be refused with no order, and slot 0 must
        // stay at 50.
        UserRoutes.balances[userId] = floatArrayOf(50f, 50f, 0f, 0f)
        openGiftSend().use {
            waitForText("跑车")
            it.select("跑车")
            compose.onNodeWithText("赠送").performClick()
            awaitUntil { compose.onAllNodesWithText("余额不足，请先充值").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("余额不足，请先充值").assertExists()
            assertTrue(ApiServer.giftOrders.none { it.from == userId })
            assertEquals(50f, UserRoutes.balances.getValue(userId)[0])
        }
    }
}
