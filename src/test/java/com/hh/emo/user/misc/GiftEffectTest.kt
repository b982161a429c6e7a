package com.hh.emo.user.misc

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import com.hh.emo.awaitUntil
import com.hh.emo.gift.effect.module.gift_effect.view.GiftEffectAct
import com.xiaojinzi.component.impl.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.DeflaterOutputStream

/** The gift effect page (route giftEffect/main): it plays the gift's animation once and closes. */
@RunWith(RobolectricTestRunner::class)
class GiftEffectTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startServer() {
        ApiServer.start()
    }

    /** An SVGA 2 file: a deflated MovieEntity whose parameters hold [fps] and [frames]. */
    private fun svga(fps: Int, frames: Int): File {
        val params = byteArrayOf(0x18, fps.toByte(), 0x20, frames.toByte())
        val movie = byteArrayOf(0x0A, 3, '2'.code.toByte(), '.'.code.toByte(), '0'.code.toByte(), 0x12, params.size.toByte()) + params
        val out = ByteArrayOutputStream()
        DeflaterOutputStream(out).use { it.write(movie) }
        return File(app.cacheDir, "gift.svga").apply { writeBytes(out.toByteArray()) }
    }

    /** Opens the effect of [url] as the gift pages do, through the router. */
    private fun openEffect(url: String): GiftEffectAct {
        Router.with(app).hostAndPath("giftEffect/main").putString("url", url).forward()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(GiftEffectAct::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(GiftEffectAct::class.java, intent).setup().get()
    }

    @Test
    fun theAnimationPlaysOnceThenThePageCloses() {
        val start = SystemClock.uptimeMillis()
        val page = openEffect(svga(fps = 20, frames = 100).toURI().toString())
        awaitUntil { page.isFinishing }
        // the page closed once the gift's animation (100 frames at 20 a second) had played
        assertTrue(page.isFinishing)
        assertTrue(SystemClock.uptimeMillis() - start >= 5000)
    }

    @Test
    fun anAnimationThatCantBeReadClosesThePage() {
        val broken = File(app.cacheDir, "broken.svga").apply { writeText("not an animation") }
        val page = openEffect(broken.toURI().toString())
        awaitUntil { page.isFinishing }
        assertTrue(page.isFinishing)
    }
}
