package com.hh.emo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.service.IMService
import app.service2.UserService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.IMStateDto
import com.xiaojinzi.module.im.tx.service.IMServiceImpl_TX
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import server.ApiServer
import java.io.File
import java.time.Duration

/**
 * The start command (README): boots App under Robolectric, opens the launcher Activity, or the
 * Activity class or route given as -Dstart=..., with the API server stand-in running, runs the main looper, prints the texts on screen
 * and saves target/start.png. With -Dstart.user=NICKNAME[,streamer] a user of that name is added to
 * the server stand-in and signed in first (with the IM). Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // frames only as the looper's clock moves on, so that idling ends while Compose's frame
        // loop or an animation keeps asking for frames
        ShadowChoreographer.setPaused(true)
        ApiServer.start()
        val app = ApplicationProvider.getApplicationContext<App>()
        System.getProperty("start.user").orEmpty().takeIf { it.isNotBlank() }?.let(::signIn)
        val target = System.getProperty("start").orEmpty()
        val intent = when {
            target.isEmpty() -> app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            target.contains('/') -> {
                // a route: let the router start it, then take the Intent it started
                Router.with(app).hostAndPath(target).forward()
                shadowOf(Looper.getMainLooper()).idle()
                shadowOf(app).nextStartedActivity ?: error("route $target started nothing")
            }
            else -> Intent(app, Class.forName(target))
        }
        // -Dstart.extras=key=value,key2=value2: string extras for screens that need arguments
        System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }
            .forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // a bounded span of the looper's clock (3 s): Compose's frame loop and running animations
        // never leave the main looper idle; the pauses let the server's answers arrive
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
        }
        val decor = activity.window.decorView
        println("screen: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        texts(decor).forEach { println("text: $it") }
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val out = File("target/start.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("png: ${out.absolutePath}")
    }

    /**
     * Adds a user named as in [spec] ("NICKNAME" or "NICKNAME,streamer") to the server stand-in and
     * signs the app in as that user, with the IM signed in (as ImSessionTest does). A streamer is
     * female, a user male (as the tests make them), so that no sex selection comes first.
     */
    private fun signIn(spec: String) = runBlocking {
        val streamer = spec.substringAfter(',', "").trim() == "streamer"
        val userId = ApiServer.addUser(
            spec.substringBefore(',').trim(),
            gender = if (streamer) "female" else "male",
            role = if (streamer) "streamer" else "user",
        )
        signInWith(ApiServer.issueToken(userId))
        ServiceManager.requiredGet(UserService::class.java).refreshImInfo()
        val im = ServiceManager.requiredGet(IMService::class.java) as IMServiceImpl_TX
        awaitUntil { im.imStateObservableDto.value == IMStateDto.Connected }
        println("user: $userId (${if (streamer) "streamer" else "user"}), IM ${im.imStateObservableDto.value}")
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { nodeTexts(it) }

}
