/*
 * Drives the two payment sheets through their real activities and Compose UI. The first test
 * checks that the pay-way page finishes with RESULT_OK and the chosen PayMethodEnumDto under the
 * "data" extra. The second test taps a coin item and the recharge button. It then answers the
 * pay-way request itself through Robolectric's activity shadow and checks the deposit order that
 * the server records. It also checks that the unpaid answer ends in a failure toast. The @Before
 * method signs in a fresh user first.
 */
package com.hh.emo.user.ua

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.hh.emo.awaitUntil
import com.hh.emo.lib.res.pay.PayMethodEnumDto
import com.hh.emo.signInWith
import com.hh.emo.user.module.pay_way_select.view.PayWaySelectAct
import com.hh.emo.user.module.recharge1.view.Recharge1Act
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import server.UserRoutes

/** The quick-recharge sheet and the pay-way sheet, through the app's pages and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class RechargePagesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var userId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小绿", gender = "male")
        signInWith(ApiServer.issueToken(userId))
    }

    /**
     * Waits up to 20 seconds for at least one node whose text contains the given text, since
     * substring = true matches part of a longer label.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun payWaySelectReturnsTheChosenWay() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PayWaySelectAct::class.java)
        // Launched for a result so that scenario.result holds the code and data once the page
        // finishes.
        ActivityScenario.launchActivityForResult<PayWaySelectAct>(intent).use { scenario ->
            waitForText("微信支付")
            compose.onNodeWithText("微信支付").performClick()
            // scenario.result is only available after the page has finished, so the test waits for
            // it before reading it.
            awaitUntil { scenario.result != null }
            assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
            // The chosen way comes back as a Serializable under the "data" key, the same key the
            // recharge test uses below when it answers for this page.
            assertEquals(PayMethodEnumDto.WxPay, scenario.result.resultData.getSerializableExtra("data"))
        }
    }

    @Test
    fun quickRechargeOrdersTheChosenItemWithTheChosenWayAndStaysUnpaid() {
        // The count before the test, so a new order can be detected with "size > orders" even when
        // earlier tests have left orders behind.
        val orders = UserRoutes.depositOrders.size
        val intent = Intent(ApplicationProvider.getApplicationContext(), Recharge1Act::class.java)
        ActivityScenario.launch<Recharge1Act>(intent).use { scenario ->
            waitForText("980金币")
            compose.onNodeWithText("980金币").performClick()
            compose.onNodeWithText("立即充值").performClick()
            // the sheet asks for the pay way: answer it as the pay-way page does
            var activity: Activity? = null
            // Captures the running activity so its shadow can be asked which activity it started.
            scenario.onActivity { activity = it }
            // peek does not consume the request; the next line takes it out of the shadow's queue.
            awaitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val asked = shadowOf(activity).nextStartedActivityForResult
            assertEquals(PayWaySelectAct::class.java.name, asked.intent.component?.className)
            // Delivers the result the pay-way page would send, choosing AliPay, to the waiting
            // sheet.
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("data", PayMethodEnumDto.AliPay))
            awaitUntil { UserRoutes.depositOrders.size > orders }
            val order = UserRoutes.depositOrders.last()
            assertEquals(userId, order.user)
            // The order must carry exactly these deposit and payment ids for the clicked item and
            // the chosen way.
            assertEquals("d3", order.depositId)
            assertEquals("p1", order.paymentId)
            // the Alipay stand-in answers unpaid: the app shows its failure and no coins come
            awaitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
            assertEquals("支付失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            // The recorded order has to stay unpaid after the failed payment.
            assertEquals(false, order.paid)
        }
    }
}
