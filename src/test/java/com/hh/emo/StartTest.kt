/*
 * Boots App under Robolectric, opens the loading screen and checks the state before any consent is
 * given. The checks are that the component services are registered, that the screen holds Compose
 * content and that the privacy answer is still false. The Compose content is found by a
 * depth-first walk of the decor view.
 */
package com.hh.emo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.test.core.app.ApplicationProvider
import app.service2.AppCacheService
import app.service2.AppInitializer
import com.hh.emo.user.module.loading.view.LoadingAct
import com.xiaojinzi.component.impl.service.ServiceManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startRunsAppAndShowsTheLoadingScreen() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // App.onCreate ran Component.init: the base module's services are registered
        assertNotNull(ServiceManager.get(AppInitializer::class.java))
        val controller = Robolectric.buildActivity(LoadingAct::class.java).setup()
        // Runs what the activity's setup posted to the main looper, so the content is in place
        // before the view tree is searched.
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        // the loading screen is Compose content set by LoadingAct
        assertNotNull(findCompose(activity.window.decorView))
        // consent is not recorded yet, so App's SDK tasks are still waiting for it
        assertFalse(ServiceManager.requiredGet(AppCacheService::class.java).isAgreedPrivacyAgreementObservableDto.value)
        assertTrue(app.packageName == "com.hh.emo")
    }

    /**
     * Returns the view itself if it is a ComposeView. For a group it returns the first match among
     * the children, in child order. It returns null for any other leaf.
     */
    private fun findCompose(view: View): ComposeView? = when (view) {
        is ComposeView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findCompose(view.getChildAt(it)) }
        else -> null
    }

}
