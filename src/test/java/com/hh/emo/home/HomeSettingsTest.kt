/*
 * Opens two settings pages without signing in and checks what they show or store. The message
 * settings page must store the video-call ring switch in SharedPrefs when it is toggled, and leave
 * the vibration value as it was. The about page must show the agreement rows. open starts
 * ApiServer before launching, since this class has no setup method.
 */
package com.hh.emo.home

import android.content.Intent
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service.SharedPrefs
import com.hh.emo.home.module.about.view.AboutAct
import com.hh.emo.home.module.message_setting.view.MessageSettingAct
import com.xiaojinzi.component.impl.service.ServiceManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer

@RunWith(RobolectricTestRunner::class)
class HomeSettingsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Reified so the activity class can be named at the call site. The caller closes the returned
     * scenario.
     */
    private inline fun <reified A : android.app.Activity> open(): ActivityScenario<A> {
        ApiServer.start()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        return ActivityScenario.launch(Intent(context, A::class.java))
    }

    @Test
    fun turningOffTheRingForVideoCallsIsStored() {
        open<MessageSettingAct>().use {
            compose.waitForIdle()
            val prefs = ServiceManager.requiredGet(SharedPrefs::class.java)
            // nothing stored yet: the ring is on by default (off only on the huawei channel)
            compose.onAllNodes(isToggleable())[0].performClick()
            // The preference is written asynchronously, so the test polls until it reads false
            // instead of reading it once.
            compose.waitUntil(20_000) { prefs.getBool(key = "isRingForVideoCall") == false }
            // the vibration switch is left as it was
            assertEquals(true, prefs.getBool(key = "isVibrateForVideoCall"))
        }
    }

    @Test
    fun aboutShowsTheAgreementRows() {
        open<AboutAct>().use {
            compose.waitForIdle()
            compose.onNodeWithText("用户协议").assertExists()
            compose.onNodeWithText("隐私政策").assertExists()
        }
    }
}
