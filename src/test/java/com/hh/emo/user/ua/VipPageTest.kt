/*
 * Buys VIP through VipAct: the test picks the "3个月" plan, taps the open button, then picks Alipay
 * on the pay sheet. It checks the order recorded in UaRoutes.vipOrders, the failure toast, and
 * that the server still marks the user as no VIP. The set-up signs in a fresh user and refreshes
 * the user info before the page opens.
 */
package com.hh.emo.user.ua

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
import com.hh.emo.signInWith
import com.hh.emo.user.module.vip.view.VipAct
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import server.UaRoutes

/** Buying VIP through the app's page and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class VipPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var userId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小紫", gender = "female")
        signInWith(ApiServer.issueToken(userId))
        // The page reads the signed-in user's info, so the set-up loads it before any test opens
        // the page.
        ServiceManager.requiredGet(UserService::class.java).refreshUserInfo()
    }

    @Test
    fun vipOrdersTheChosenPlanWithAlipayAndStaysUnpaid() {
        // The order count before the purchase; a larger size later means this test's order has
        // arrived.
        val orders = UaRoutes.vipOrders.size
        ActivityScenario.launch<VipAct>(Intent(ApplicationProvider.getApplicationContext(), VipAct::class.java)).use {
            // The plan list has loaded once the "3个月" label is present, waiting up to 20 seconds.
            compose.waitUntil(20_000) { compose.onAllNodesWithText("3个月").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("您还不是会员").assertExists()
            compose.onNodeWithText("3个月").performClick()
            // The open button may lie below the visible area, so the test scrolls it into view
            // before clicking.
            compose.onNodeWithText("立即开通").performScrollTo().performClick()
            // The pay sheet must show its Alipay choice within 5 seconds.
            compose.waitUntil(5_000) { compose.onAllNodesWithText("支付宝支付").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("支付宝支付").performClick()
            // Waits for both the new order and the toast, since the order is recorded before the
            // payment answer produces the toast.
            awaitUntil { UaRoutes.vipOrders.size > orders && ShadowToast.getTextOfLatestToast() != null }
            val order = UaRoutes.vipOrders.last()
            assertEquals(userId, order.user)
            // The order must carry exactly these plan and payment ids for the chosen plan and
            // Alipay.
            assertEquals("v3", order.vipId)
            assertEquals("p1", order.paymentId)
            // the Alipay stand-in answers unpaid: the page says so and the user is no VIP
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
            // The server's is_vip flag for the user must still be false after the unpaid answer.
            assertEquals(false, ApiServer.users.getValue(userId).get("is_vip").asBoolean)
        }
    }
}
