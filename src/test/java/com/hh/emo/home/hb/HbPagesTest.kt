/*
 * Each test starts ApiServer and signs in a newly added male user. It seeds data through HbRoutes
 * or ApiServer, opens a page and waits for the seeded text. It then checks the screen, the records
 * HbRoutes keeps (greetings per user, free cards taken), or the toast and the Activity started.
 * The chat-up tests share openChatUp, which goes through the router and relaunches the resulting
 * Intent.
 */
package com.hh.emo.home.hb

import android.content.Intent
import android.app.Application
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.hh.emo.awaitNextStartedActivity
import com.hh.emo.awaitUntil
import com.hh.emo.home.module.chat_up.view.JallaLixAct
import com.hh.emo.home.module.invited_record.view.InvitedIncomeRecordAct
import com.hh.emo.home.module.share.view.ShareInviteAct
import com.hh.emo.home.module.system_notification.view.SystemNotificationAct
import com.hh.emo.lib.res.user.UserInfoResDto
import com.hh.emo.signInWith
import app.service2.AppCacheService
import app.service2.SettingsProvider
import com.xiaojinzi.component.forward
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import server.HbRoutes

/** The notices, the invitation income, the invite page and the chat-up dialog, through the app's pages and the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HbPagesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The id of the signed-in user, set in signIn. It is used to seed notices and orders and to
     * look up what HbRoutes recorded for this user.
     */
    private lateinit var userId: String

    @Before
    fun signIn() = runBlocking {
        ApiServer.start()
        userId = ApiServer.addUser("小蓝", gender = "male")
        signInWith(ApiServer.issueToken(userId))
    }

    /**
     * Generic over the Activity class, so any page can be launched with the same explicit Intent.
     */
    private fun <A : android.app.Activity> open(cls: Class<A>): ActivityScenario<A> =
        ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext(), cls))

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun noticesShowTheUsersNoticesAndTheSystemNoticesOnTheirTab() {
        // One notice for this user and one system-wide notice. The first appears on the default
        // tab, the second only after switching to "系统通知".
        HbRoutes.addUserNotice(userId, "提现到账", "您的提现已到账")
        HbRoutes.addSystemNotice("系统维护", "今晚零点系统维护")
        open(SystemNotificationAct::class.java).use {
            waitForText("您的提现已到账")
            compose.onNodeWithText("系统通知").performClick()
            waitForText("今晚零点系统维护")
            compose.onNodeWithText("系统维护").assertExists()
        }
    }

    @Test
    fun invitationIncomeListsTheIncomeEachInvitedUserBrought() {
        val invited = ApiServer.addUser("小红", gender = "female")
        // A single share order worth 12.5 from the invited user, so the record must list "小红" with
        // "+12.5".
        HbRoutes.addShareOrder(userId, invited, 12.5f)
        open(InvitedIncomeRecordAct::class.java).use {
            waitForText("小红")
            compose.onNodeWithText("+12.5", substring = true).assertExists()
        }
    }

    /**
     * Goes to the chat-up dialog by its route: the route's interceptor loads the users into the
     * request, and the dialog opens from the Intent the route started. Returns the users shown
     * (id, name).
     */
    private fun openChatUp(app: Application): Pair<ActivityScenario<JallaLixAct>, List<Pair<String, String>>> {
        // Six streamers are added so the route has users to load. The dialog is then required to
        // list exactly six.
        repeat(6) { ApiServer.addUser("缘分主播$it", gender = "female", role = "streamer") }
        Router.with(app).hostAndPath("home/jallaLix").forward(onError = {})
        // Robolectric only queues an Intent started this way and does not run the Activity. The
        // Intent is taken from the queue and launched below with ActivityScenario.
        val started = awaitNextStartedActivity()
        // Each UserInfoResDto in the "dataList" extra becomes an (id, name) pair, and a null name
        // fails here.
        val shown = started!!.getParcelableArrayListExtra<UserInfoResDto>("dataList")!!.map { it.userId to it.userName!! }
        assertEquals(6, shown.size)
        val scenario = ActivityScenario.launch<JallaLixAct>(started!!)
        // Waiting for the last listed name means the whole list is drawn before anything is
        // tapped.
        waitForText(shown.last().second)
        return scenario to shown
    }

    @Test
    fun chatUpGreetsThePickedStreamersAndTakesTheFreeVideoCard() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (scenario, shown) = openChatUp(app)
        scenario.use {
            // Everyone starts picked; a tap on one user's photo (above the name) leaves her out.
            val left = shown.first { user -> shown.count { it.second == user.second } == 1 }
            // The offset is relative to the node's top-left corner, so the tap lands 20 px above
            // the name, centred horizontally.
            compose.onNodeWithText(left.second).performTouchInput { click(Offset(centerX, -20f)) }
            compose.onNodeWithText("一键打招呼").performClick()
            val cards = ServiceManager.requiredGet(AppCacheService::class.java).videoCardCountObservableDto
            // The video-card count reaching 1 shows the free card was granted. Only after that are
            // the server's records compared.
            awaitUntil { cards.value == 1 }
            // The greeted ids must equal everyone shown minus the left-out user. Both sides are
            // compared as sets, so order and repeats do not matter.
            assertEquals((shown - left).map { it.first }.toSet(), HbRoutes.greetings[userId]?.toSet())
            assertTrue(HbRoutes.freeCardTaken.contains(userId))
            // the video-card page opens
            var opened: String? = null
            // peekNextStartedActivity leaves the Intent queued. It is polled because the page may
            // start the Activity only after the greeting call returns.
            awaitUntil { scenario.onActivity { opened = shadowOf(it).peekNextStartedActivity()?.component?.className }; opened != null }
            assertEquals(com.hh.emo.videocall.module.video_card_use.view.VideoCardUseAct::class.java.name, opened)
        }
    }

    @Test
    fun chatUpShowsTheRefusalOfASecondFreeCardAndStays() {
        // Marking this user's free card as already taken makes the server refuse a second one.
        HbRoutes.freeCardTaken.add(userId)
        val app = ApplicationProvider.getApplicationContext<Application>()
        val (scenario, shown) = openChatUp(app)
        scenario.use {
            compose.onNodeWithText("一键打招呼").performClick()
            awaitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("您已领取过免费视频卡", ShadowToast.getTextOfLatestToast())
            // The greetings still went out; the video-card page is not asked for.
            assertEquals(shown.map { it.first }.toSet(), HbRoutes.greetings[userId]?.toSet())
            // No logged throwable may mention the videoCall/experienceCardUse route, which shows
            // the app did not try to go there.
            assertTrue(ShadowLog.getLogs().none { it.throwable?.message.orEmpty().contains("videoCall/experienceCardUse") })
        }
    }

    @Test
    fun invitePageShowsTheInvitationsAndStopsSharingWithoutWeChat() {
        HbRoutes.addShareOrder(userId, ApiServer.addUser("小红"), 10f)
        HbRoutes.addShareOrder(userId, ApiServer.addUser("小绿"), 2.5f)
        // The invite link is made of the app settings' share link and the signed-in user, which the
        // app loads when it starts.
        runBlocking { ServiceManager.requiredGet(app.service2.UserService::class.java).refreshUserInfo() }
        // refreshSettingInfoIgnoreError is not awaited, so the poll below waits until the setting
        // value has loaded.
        val settings = ServiceManager.requiredGet(SettingsProvider::class.java)
        settings.refreshSettingInfoIgnoreError()
        // The test waits on the implementation's observable, so it assumes SettingsProvider is
        // backed by AppConfigServiceImpl.
        awaitUntil { (settings as com.hh.emo.base.service.AppConfigServiceImpl).appSettingObservableDto.value != null }
        open(ShareInviteAct::class.java).use {
            // 10 + 2.5 = 12.5 is the total income and "2" the number of invitations, both from the
            // two share orders seeded above.
            waitForText("12.5")
            compose.onNodeWithText("2").assertExists()
            compose.onNodeWithText(HbRoutes.shareRule!!).assertExists()
            // Without WeChat installed, inviting must stop with a toast instead of sharing.
            compose.onNodeWithText("立即邀请").performScrollTo().performClick()
            awaitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("您还未安装微信，请安装后再试", ShadowToast.getTextOfLatestToast())
        }
    }
}
