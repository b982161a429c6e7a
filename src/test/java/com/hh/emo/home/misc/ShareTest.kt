/*
 * Opens the share sheet through its router route with a ViewShareInfoDto for a webpage link and
 * checks two outcomes. "复制链接" puts the link on the clipboard, shows "复制成功" and finishes the sheet.
 * "微信好友" without WeChat leaves the clipboard empty and the sheet open. openShare forwards the
 * route, drains the main looper, launches the queued Intent under ActivityScenario and waits for
 * the sheet to draw.
 */
package com.hh.emo.home.misc

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.hh.emo.R
import com.hh.emo.awaitUntil
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.lib.common.res.share.ShareInfoCoreDto
import com.xiaojinzi.lib.common.res.share.ViewShareInfoDto
import com.xiaojinzi.module.share.module.share.view.ShareAct
import com.xiaojinzi.support.ktx.stringItemDtoOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.ApiServer
import share.ShareType

/** The share sheet (route share/share): share to WeChat or copy the link. */
@RunWith(RobolectricTestRunner::class)
class ShareTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use reads the application context current at that time.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Lazy, so ApiServer is started the first time the link is used. The link is ApiServer's base
     * address with a share path and query appended.
     */
    private val link by lazy { ApiServer.start() + "share?uuid=u1" }

    /** Opens the share sheet for the link through the router. */
    private fun openShare(): ActivityScenario<ShareAct> {
        val info = ViewShareInfoDto(ShareInfoCoreDto(ShareType.WEBPAGE, link, stringItemDtoOf(R.string.res_str_invite_share_title)))
        // The DTO travels as the Parcelable extra "shareInfo".
        Router.with(app).hostAndPath("share/share").putParcelable("shareInfo", info).forward()
        // Idling the main looper lets the router finish its posted work, so the started Intent is
        // queued before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric only records the Intent. Launching it through ActivityScenario is what
        // creates the sheet.
        val scenario = ActivityScenario.launch<ShareAct>(shadowOf(app).nextStartedActivity)
        compose.waitUntil(20_000) { compose.onAllNodesWithText("复制链接").fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    @Test
    fun copyLinkPutsTheLinkOnTheClipboardAndCloses() {
        val scenario = openShare()
        compose.onNodeWithText("微信好友").assertExists()
        compose.onNodeWithText("朋友圈").assertExists()
        compose.onNodeWithText("复制链接").performClick()
        var finishing = false
        // The sheet may finish after the click returns, so isFinishing is polled through
        // onActivity until it turns true.
        awaitUntil { scenario.onActivity { finishing = it.isFinishing }; finishing }
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip?.getItemAt(0)?.text?.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        assertTrue(finishing)
    }

    @Test
    fun sharingToWeChatWithoutTheAppLeavesTheSheetOpen() {
        val scenario = openShare()
        compose.onNodeWithText("微信好友").performClick()
        compose.waitForIdle()
        // Runs any main-looper work the click posted, so a share or finish would already have
        // happened before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        // WeChat isn't installed: nothing is shared, nothing is copied and the sheet stays
        scenario.onActivity { assertFalse(it.isFinishing) }
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // An empty clipboard shows the link was not copied as a fallback.
        assertFalse(clipboard.hasPrimaryClip())
        compose.onNodeWithText("复制链接").assertExists()
    }
}
