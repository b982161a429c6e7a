/*
 * Tests app-wide behaviour through the loading and wake-up activities, with ApiServer started
 * before each test. The server's disable flag blocks routing, SDK init tasks start only after
 * consent, and a wake-up link is logged and leads to the login page. Outcomes are read from the
 * router callback, Robolectric's log and the queue of started activities. Each is polled with
 * awaitUntil, because answers arrive on other threads.
 */
package com.hh.emo.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.service2.AppDisableConfig
import com.hh.emo.App
import com.hh.emo.R
import com.hh.emo.agreeToPrivacy
import com.hh.emo.awaitUntil
import com.hh.emo.user.module.combine_login.view.CombineLoginAct
import com.hh.emo.user.module.loading.view.LoadingAct
import com.xiaojinzi.component.impl.Callback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.openinstall.WakeUpAct
import installsdk.OpenInstallSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.ApiServer
import server.ConfigRoutes
import java.time.Duration

/** What the app does app-wide from its start: the kill switch, SDK start after consent, wake-up links. */
@RunWith(RobolectricTestRunner::class)
class AppWideTest {

    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun startServer() {
        ApiServer.start()
    }

    /** Navigates to [route] from [from] and returns the error, or null once it opened. */
    private fun navigate(from: android.content.Context, route: String): Throwable? {
        // Stays null until the router answers. A success is stored as Result.success(Unit), so a
        // null return means the route opened.
        var outcome: Result<Unit>? = null
        Router.with(from).hostAndPath(route).navigate(object : Callback {
            override fun onSuccess(result: RouterResult) { outcome = Result.success(Unit) }
            override fun onError(errorResult: RouterErrorResult) { outcome = Result.failure(errorResult.error) }
        })
        // Polls until either callback branch has set the outcome; the wait lets the main looper
        // run meanwhile.
        awaitUntil { outcome != null }
        return outcome!!.exceptionOrNull()
    }

    @Test
    fun theServersKillSwitchStopsEveryRouteUntilItIsOff() {
        agreeToPrivacy()
        val disable = ServiceManager.requiredGet(AppDisableConfig::class.java)
        ConfigRoutes.appDisabled = true
        val loading = Robolectric.buildActivity(LoadingAct::class.java).setup().get()
        // The flag is known only after the loading screen has fetched the config from the server,
        // so the test waits for it.
        awaitUntil { disable.isAppDisableNow }
        assertTrue(disable.isAppDisableNow)
        assertEquals("App is disable", navigate(loading, "user/combineLogin")?.message)

        // the next start reads the switch again
        ConfigRoutes.appDisabled = false
        val again = Robolectric.buildActivity(LoadingAct::class.java).setup().get()
        awaitUntil { !disable.isAppDisableNow }
        // Drains the queue of started activities, so the read below gets only the one this
        // navigation starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        assertEquals(null, navigate(again, "user/combineLogin"))
        assertEquals(CombineLoginAct::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // the global animation interceptor slid the page in
        assertEquals(R.anim.right_in, shadowOf(again).pendingTransitionEnterAnimationResourceId)
    }

    @Test
    fun theSdksStartOnlyOnceConsentIsRecorded() {
        ShadowLog.clear()
        Robolectric.buildActivity(LoadingAct::class.java).setup()
        // Two seconds on the looper clock without consent, so any task that started anyway would
        // have logged by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Each started task logs a line under AppRuntimeService with this prefix and then its
        // name. The names are kept in log order.
        fun started() = ShadowLog.getLogsForTag("AppRuntimeService")
            .map { it.msg }.filter { "成功初始化任务：" in it }.map { it.substringAfter("成功初始化任务：") }
        assertEquals(emptyList<String>(), started())

        agreeToPrivacy()
        // Six names are expected, one per task in the set below, so the test waits for the count
        // before comparing.
        awaitUntil { started().size == 6 }
        assertEquals(setOf("bugly", "openInstall", "txOss", "TxSdk", "SVGAParser", "FURenderManager"), started().toSet())
        // the openInstall task started the install-attribution SDK with the manifest's key
        assertTrue(OpenInstallSdk.isInitialized())
    }

    @Test
    fun aWakeUpLinkReachesTheAppAndOpensTheLogin() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("emowakeup://open?channel=c7&data=u42"), app, WakeUpAct::class.java)
        // created only: its loading animation would keep the main looper busy for ever
        val wakeUp = Robolectric.buildActivity(WakeUpAct::class.java, intent).create().get()
        // Up to 40 steps of 100 ms on the looper clock. The real sleep happens only while the
        // activity is still open, giving the server's answers time to arrive.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (!wakeUp.isFinishing) Thread.sleep(25)
        }
        assertTrue(wakeUp.isFinishing)
        awaitUntil { ShadowLog.getLogsForTag("AppRuntimeService").any { "wakeUpInfo" in it.msg } }
        assertTrue(ShadowLog.getLogsForTag("AppRuntimeService").any { "channelCode=c7, channelId=u42" in it.msg })
        // with no main page open, the app takes the user to the login
        var started: Intent? = null
        // Keeps the latest non-null Intent from the queue, so the wait ends only once the newest
        // started page is the login.
        awaitUntil { (shadowOf(app).nextStartedActivity ?: started).also { started = it }?.component?.className == CombineLoginAct::class.java.name }
        assertEquals(CombineLoginAct::class.java.name, started?.component?.className)
    }

}
