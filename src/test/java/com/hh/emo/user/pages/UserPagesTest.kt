/*
 * Before each test it signs in a fresh male user. Each test then seeds ApiServer's per-user maps,
 * opens one page of the user module, and checks what the page shows or what it sent to the server.
 * Pages that submit through a main-thread scope are awaited with loops that idle the main looper
 * on every check, so the posted work gets to run before the server state is read. The user id kept
 * from sign-in is the key into every per-user map the tests seed and assert on.
 */
package com.hh.emo.user.pages

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service2.UserService
import com.hh.emo.user.module.binding_alipay.view.BindingAlipayAct
import com.hh.emo.user.module.blacklist.view.BlacklistAct
import com.hh.emo.user.module.consume_record.view.ConsumeRecordAct
import com.hh.emo.user.module.wallet.view.WalletAct
import com.hh.emo.user.module.feedback.view.FeedbackAct
import com.hh.emo.user.module.get_free_coin.view.GetFreeCoinAct
import com.hh.emo.user.module.gift_get_list.view.GiftGetOrSendOutListAct
import app.service2.VideoCallDirection
import com.hh.emo.user.module.feedback_record.view.FeedbackRecordAct
import com.hh.emo.user.module.my_invite.view.MyInviteAct
import com.hh.emo.user.module.nickname_edit.view.NicknameEditAct
import com.hh.emo.user.module.desc_edit.view.DescEditAct
import com.hh.emo.user.module.online_help.view.OnlineHelpAct
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.hh.emo.signInWith
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import server.UserRoutes
import com.hh.emo.user.module.withdrawal.view.WithdrawalAct
import java.util.concurrent.CopyOnWriteArrayList

/** The user's record pages, the Alipay binding, the nickname, help and feedback and the new-user award the gift list, the blacklist and the invited users, through the app's pages and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserPagesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set by signIn before each test; all seeded data and assertions are keyed on it.
     */
    private lateinit var userId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小蓝", gender = "male")
        val token = ApiServer.issueToken(userId)
        signInWith(token)
    }

    /**
     * Launches the page with an explicit intent that carries no extras.
     */
    private fun <A : android.app.Activity> open(cls: Class<A>): ActivityScenario<A> =
        ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext(), cls))

    /**
     * substring = true lets a value inside a longer label match, so "100.5" is found in any text
     * that contains it.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun walletShowsTheBalancesAndTheConsumptionRecordTheirChangesWithSigns() {
        // balance_1 is the giving balance, balance_2 the recharged one
        server.UserRoutes.balances[userId] = floatArrayOf(130.5f, 30f, 100.5f, 12.25f)
        // The wallet shows the array's third value, 100.5, and its second, 30.
        open(WalletAct::class.java).use {
            waitForText("100.5")
            // Exact matching is used here, so "130.5" does not count as "30"; useUnmergedTree
            // finds the text inside a merged row.
            compose.onNodeWithText("30", useUnmergedTree = true).assertExists()
        }
        // created_at is in seconds, so the recharge record is one minute older than the gift
        // record.
        val now = System.currentTimeMillis() / 1000
        ApiServer.balanceLogs[userId] = CopyOnWriteArrayList(
            listOf(
                mapOf("title" to "充值", "description" to "充值金币", "side" to "incr", "balance_total" to 100f, "created_at" to now - 60),
                mapOf("title" to "礼物", "description" to "赠送玫瑰", "side" to "decr", "balance_total" to 30f, "created_at" to now),
            ),
        )
        open(ConsumeRecordAct::class.java).use {
            // Each record shows its title in brackets before its description.
            waitForText("[礼物]赠送玫瑰")
            compose.onNodeWithText("[充值]充值金币").assertExists()
            // an expense is negated; an income gets a plus sign
            compose.onNodeWithText("-30").assertExists()
            // Totals of 30f and 100f are shown as whole numbers signed by side: "decr" gives -30
            // and "incr" gives +100.
            compose.onNodeWithText("+100").assertExists()
        }
    }

    @Test
    fun feedbackRecordShowsTheReplyAboveTheFeedback() {
        ApiServer.feedbacks[userId] = CopyOnWriteArrayList(
            listOf(mapOf("id" to "f1", "content" to "视频卡顿", "created_at" to 1_700_000_000L, "reply" to "已为您优化线路", "replied_at" to 1_700_000_600L)),
        )
        open(FeedbackRecordAct::class.java).use {
            waitForText("视频卡顿")
            compose.onNodeWithText("已为您优化线路").assertExists()
            compose.onNodeWithText("客服小助手").assertExists()
        }
    }

    @Test
    fun bindingAlipaySubmitsTheTrimmedNameAndAccount() {
        open(BindingAlipayAct::class.java).use {
            waitForText("绑定支付宝")
            // The first text field takes the name and the second takes the account.
            val fields = compose.onAllNodes(hasSetTextAction())
            fields[0].performTextInput(" 张三 ")
            fields[1].performTextInput("zhangsan@example.com")
            compose.onNodeWithText("确定").performClick()
            // the submission runs in the view model's main-thread scope: let the main looper run
            compose.waitUntil(20_000) {
                shadowOf(Looper.getMainLooper()).idle()
                // The wait ends once the server holds a withdrawal account for this user.
                ApiServer.withdrawalAccounts[userId] != null
            }
            // The spaces around " 张三 " were trimmed before the name was sent.
            assertEquals("张三", ApiServer.withdrawalAccounts.getValue(userId)["true_name"])
            assertEquals("zhangsan@example.com", ApiServer.withdrawalAccounts.getValue(userId)["account_no"])
        }
    }

    @Test
    fun withdrawingAllAsksForTheWholeThousandsOfTheWithdrawableCoins() {
        UserRoutes.balances[userId] = floatArrayOf(2999.6f, 0f, 0f, 2999.6f)
        // Seeding a withdrawal account lets the test reach the withdrawal without binding one
        // first.
        ApiServer.withdrawalAccounts[userId] = mapOf("id" to userId, "account_no" to "zhangsan@example.com", "true_name" to "张三")
        open(WithdrawalAct::class.java).use {
            waitForText("全部提现")
            compose.onNodeWithText("全部提现").performClick()
            // never more than the balance: 2999.6 coins give 2000
            compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction() and hasText("2000")).fetchSemanticsNodes().isNotEmpty() }
            // Only the clickable node whose whole text is "提现" matches; the "全部提现" label has
            // different text.
            compose.onNode(hasText("提现") and hasClickAction()).performClick()
            waitForText("确认提现")
            compose.onNodeWithText("确定").performClick()
            compose.waitUntil(20_000) {
                shadowOf(Looper.getMainLooper()).idle()
                UserRoutes.withdrawals[userId] != null
            }
            // 2999.6 minus the 2000 withdrawn leaves 999.6 in the fourth value, and the 0.01 delta
            // absorbs float rounding.
            assertEquals(999.6f, UserRoutes.balances.getValue(userId)[3], 0.01f)
        }
    }

    @Test
    fun nicknameAndDescriptionEditsSaveTheTrimmedTextToTheServerAndTheSession() {
        val userService = ServiceManager.requiredGet(UserService::class.java)
        runBlocking { userService.refreshUserInfo() }
        open(NicknameEditAct::class.java).use {
            // the field starts with the session's nickname
            compose.waitUntil(20_000) {
                // The field is filled from the session's user info, which refreshUserInfo loaded
                // before the page opened.
                compose.onAllNodes(hasSetTextAction() and hasText("小蓝")).fetchSemanticsNodes().isNotEmpty()
            }
            // performTextReplacement clears the field first, so its content becomes exactly " 小绿
            // ".
            compose.onNode(hasSetTextAction()).performTextReplacement(" 小绿 ")
            compose.onNodeWithText("保存").performClick()
            compose.waitUntil(20_000) {
                shadowOf(Looper.getMainLooper()).idle()
                // The session shows the trimmed name once the save has gone through.
                userService.userInfoObservableDto.value?.userName == "小绿"
            }
            // The server's stored user has the trimmed nickname too.
            assertEquals("小绿", ApiServer.users.getValue(userId).get("nickname").asString)
        }
        // the self-description page saves the same way
        open(DescEditAct::class.java).use {
            compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextReplacement(" 爱旅行 ")
            compose.onNodeWithText("保存").performClick()
            compose.waitUntil(20_000) {
                shadowOf(Looper.getMainLooper()).idle()
                userService.userInfoObservableDto.value?.userSignature == "爱旅行"
            }
            // The stored signature is the trimmed text, as with the nickname.
            assertEquals("爱旅行", ApiServer.users.getValue(userId).get("signature").asString)
        }
    }

    @Test
    fun onlineHelpShowsAnAnswerWhenItsQuestionIsTapped() {
        // The list is cleared so that the only question shown is the one added here.
        ApiServer.helpers.clear()
        ApiServer.helpers.add(mapOf("id" to "1", "question" to "如何充值？", "answer" to "在我的钱包中选择充值金额。"))
        open(OnlineHelpAct::class.java).use {
            waitForText("如何充值？")
            // The answer stays hidden until its question is tapped.
            compose.onAllNodesWithText("在我的钱包中选择充值金额。").assertCountEquals(0)
            compose.onNodeWithText("如何充值？").performClick()
            compose.onNodeWithText("在我的钱包中选择充值金额。").assertExists()
        }
    }

    @Test
    fun feedbackIsSubmittedTrimmedAndThePageCloses() {
        open(FeedbackAct::class.java).use { scenario ->
            waitForText("帮助与反馈")
            compose.onNode(hasSetTextAction()).performTextInput("  视频总是黑屏  ")
            compose.onNodeWithText("提交").performClick()
            compose.waitUntil(5_000) {
                shadowOf(Looper.getMainLooper()).idle()
                ApiServer.feedbacks[userId].orEmpty().isNotEmpty()
            }
            // single fails unless exactly one feedback was stored, and that feedback's content is
            // the trimmed text.
            assertEquals("视频总是黑屏", ApiServer.feedbacks.getValue(userId).single()["content"])
            compose.waitUntil(5_000) {
                shadowOf(Looper.getMainLooper()).idle()
                ShadowToast.getTextOfLatestToast() == "提交成功"
            }
            // the page closes once the feedback is in
            var finishing = false
            // isFinishing is read on the activity's own thread through onActivity.
            scenario.onActivity { finishing = it.isFinishing }
            assertTrue(finishing)
        }
    }

    @Test
    fun freeCoinPacketOpensOnceAndCountsUpToTheAward() {
        // The award is set to 30, so the count-up should end at "30".
        ApiServer.registerAward = 30f
        open(GetFreeCoinAct::class.java).use {
            compose.waitUntil(5_000) { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            // The first clickable node is taken as the packet to open.
            compose.onAllNodes(hasClickAction())[0].performClick()
            // the coins count up step by step: let the main looper's clock run
            compose.waitUntil(5_000) {
                // Each check moves the looper's clock 100 ms forward, which steps the count-up
                // along.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                compose.onAllNodesWithText("30").fetchSemanticsNodes().isNotEmpty()
            }
            compose.onNodeWithText("金币已存入您的钱包").assertExists()
            assertTrue(userId in ApiServer.registerAwarded)
            // Exactly one balance log was written for the award, titled "新人奖励".
            assertEquals("新人奖励", ApiServer.balanceLogs.getValue(userId).single()["title"])
        }
    }

    @Test
    fun giftListSumsTheReceivedGiftsOfTheUser() {
        val fan = ApiServer.addUser("粉丝", gender = "male")
        ApiServer.giftOrders.add(ApiServer.GiftOrder(fan, userId, "rose", "玫瑰", "", 3))
        ApiServer.giftOrders.add(ApiServer.GiftOrder(fan, userId, "rose", "玫瑰", "", 2))
        // The car goes from the user to the fan, so it is a sent gift and must not show on the
        // received list.
        ApiServer.giftOrders.add(ApiServer.GiftOrder(userId, fan, "car", "跑车", "", 1))
        val intent = Intent(ApplicationProvider.getApplicationContext(), GiftGetOrSendOutListAct::class.java)
            .putExtra("giftType", VideoCallDirection.Received)
            .putExtra("targetUserId", userId)
        ActivityScenario.launch<GiftGetOrSendOutListAct>(intent).use {
            waitForText("玫瑰")
            // The two rose orders, 3 and 2, are summed to 5.
            compose.onNodeWithText("x5").assertExists()
            compose.onNodeWithText("5个").assertExists()
            // the gift the user sent is not among the received ones
            compose.onAllNodesWithText("跑车").assertCountEquals(0)
        }
    }

    @Test
    fun blacklistUnblocksAUserAfterConfirming() {
        val pest = ApiServer.addUser("骚扰者", gender = "male")
        // The entry pairs the blacklist id "b1" with the blocked user's id.
        ApiServer.blacklists[userId] = CopyOnWriteArrayList(listOf("b1" to pest))
        open(BlacklistAct::class.java).use {
            waitForText("骚扰者")
            compose.onNodeWithText("骚扰者").performClick()
            // Tapping the name opens a confirmation that quotes it.
            compose.onNodeWithText("确定将“骚扰者”移出黑名单吗？").assertExists()
            compose.onNodeWithText("确定").performClick()
            compose.waitUntil(5_000) {
                shadowOf(Looper.getMainLooper()).idle()
                // The wait ends once the server's blacklist for this user is empty.
                ApiServer.blacklists.getValue(userId).isEmpty()
            }
            // the list loads again, now empty
            waitForText("黑名单里还没有人")
        }
    }

    @Test
    fun myInviteListsTheInvitedUsersWithTheirIncome() {
        val friend = ApiServer.addUser("好友甲", gender = "female")
        // The friend is paired with an income of 12.5.
        ApiServer.invitations[userId] = CopyOnWriteArrayList(listOf(friend to 12.5f))
        open(MyInviteAct::class.java).use {
            waitForText("好友甲")
            // The invited user's id is shown after "ID: ".
            compose.onNodeWithText("ID: $friend").assertExists()
            compose.onNodeWithText("12.5").assertExists()
        }
    }
}
