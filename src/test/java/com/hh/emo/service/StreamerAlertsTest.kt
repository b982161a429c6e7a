/*
 * Drives a signed-in streamer's alerts end to end against the in-process ApiServer and the IM
 * service. Signing in must start EmoForegroundService, an incoming chat must play the new-message
 * sound, and an incoming video call must be acknowledged and then open a ringing
 * VideoCallPrepareAct. Signing out must stop the service. Sounds are detected through
 * ShadowMediaPlayer: playable registers a file so that playing it appends its name to played, and
 * awaitPlayed advances the main looper until that happens. sentTo reads back what the app sent
 * over IM, which the call handshake needs in order to find the ack value.
 */
package com.hh.emo.service

import android.app.Application
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.service.AudioPlayer
import app.service.IMService
import app.service2.UserService
import com.hh.emo.awaitUntil
import com.hh.emo.lib.res.chat.EmoChatCustomMessageWrapDto
import com.hh.emo.lib.res.chat.EmoVideoCallAckMessageDto
import com.hh.emo.lib.res.chat.EmoVideoCallAckResponseMessageDto
import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto
import com.hh.emo.signInWith
import com.hh.emo.videocall.module.video_call_prepare.view.VideoCallPrepareAct
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.IMCustomMessageDto
import com.xiaojinzi.module.im.tx.service.IMServiceImpl_TX
import json.toJson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource
import parser.MessageContentParser
import server.ApiServer
import server.VideoCallRoutes
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Keep-alive and notifications (J34): a signed-in streamer's keep-alive service, new-message sound and ringing. */
@RunWith(RobolectricTestRunner::class)
class StreamerAlertsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each access looks the service up again in ServiceManager instead of holding a
     * reference.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val im get() = ServiceManager.requiredGet(IMService::class.java) as IMServiceImpl_TX

    /** The sounds that played (their file names): each reports once it has played 1 ms. */
    private val played = CopyOnWriteArrayList<String>()

    /**
     * Registers a 60,000 ms clip with no preparation delay for that path in the cache dir. The
     * event scheduled 1 ms into playback records the name, so a sound counts only once playback
     * has actually advanced. It must be registered before the app plays that path.
     */
    private fun playable(name: String) = ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource(File(app.cacheDir, name).path),
        ShadowMediaPlayer.MediaInfo(60_000, 0).apply { scheduleEventAtOffset(1) { _, _ -> played += name } },
    )

    /**
     * Each poll advances the main looper by 10 ms, which lets ShadowMediaPlayer's scheduled events
     * run, including the 1 ms event set by playable.
     */
    private fun awaitPlayed(name: String) =
        awaitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); name in played }

    /** The app's custom messages the streamer sent to [userId]. */
    private fun sentTo(userId: String) = runBlocking { im.getLastMessageListIgnoreError("c2c_$userId", 20) }
        .filterIsInstance<IMCustomMessageDto>().filter { it.isSelf }.map { MessageContentParser.parse(it.content) }

    @Test
    fun aSignedInStreamerIsKeptAliveAndHearsMessagesAndCalls() {
        ApiServer.start()
        // the streamer let the app draw over other apps, which the keep-alive needs
        ShadowSettings.setCanDrawOverlays(true)
        // Both sounds are registered before sign-in, so the first play of either path already
        // finds its media info.
        playable("chatNewMessage.mp3")
        playable("ring.mp3")
        val streamer = ApiServer.addUser("小红", gender = "female", role = "streamer")
        val user = ApiServer.addUser("小蓝", gender = "male")
        runBlocking { signInWith(ApiServer.issueToken(streamer)) }

        // signing in starts the keep-alive service, which the manifest declares for its media playback
        awaitUntil { shadowOf(app).peekNextStartedService() != null }
        // nextStartedService consumes the intent that peek only looked at. Its component must be
        // the app's foreground service, and the manifest entry read back for it must declare the
        // media-playback type.
        val started: Intent = shadowOf(app).nextStartedService
        assertEquals(EmoForegroundService::class.java.name, started.component!!.className)
        val declared = app.packageManager.getServiceInfo(started.component!!, 0)
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, declared.foregroundServiceType)

        // a new message plays the new-message sound
        im.receive(user, "小蓝", "在吗")
        awaitPlayed("chatNewMessage.mp3")

        // the user calls: the app makes sure the caller is there, the ringing page opens and rings
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The room is put into the fake server under its id before the call message arrives, so
        // the app's check that the caller is there can find it.
        val room = VideoCallRoutes.Room("incoming-call", "room-1", user, streamer)
        VideoCallRoutes.rooms[room.id] = room
        // The call arrives as a custom message with wrapper type 2. The app answers with an ack
        // message, and the test echoes its ack value back in a type-4 wrapper, then waits for the
        // ringing page to be started.
        im.receiveCustom(user, EmoChatCustomMessageWrapDto(2, EmoVideoCallMessageDto(1, streamer, user, room.id)).toJson())
        awaitUntil { sentTo(user).any { it is EmoVideoCallAckMessageDto } }
        // last() answers the newest ack if more than one was sent.
        val ack = sentTo(user).filterIsInstance<EmoVideoCallAckMessageDto>().last().ack
        im.receiveCustom(user, EmoChatCustomMessageWrapDto(4, EmoVideoCallAckResponseMessageDto(ack)).toJson())
        awaitUntil { shadowOf(host).peekNextStartedActivity() != null }
        // nowPlaying takes the first value of the player's current-resource flow: the ring file's
        // path while ringing, null once it stops.
        val audio = ServiceManager.requiredGet(AudioPlayer::class.java)
        fun nowPlaying() = runBlocking { audio.currentPlayResourceObservableDTO.first() }
        val ring = File(app.cacheDir, "ring.mp3").path
        // The started intent is launched as its own scenario so the Compose page renders; use
        // closes the scenario, and only after that is the ring expected to have stopped.
        ActivityScenario.launch<VideoCallPrepareAct>(shadowOf(host).nextStartedActivity).use { scenario ->
            compose.waitUntil(20_000) { compose.onAllNodesWithText("拒绝").fetchSemanticsNodes().isNotEmpty() }
            awaitPlayed("ring.mp3")
            assertEquals(ring, nowPlaying())
            // refusing finishes the page; once it is gone (here when the scenario closes it) the ring stops
            compose.onNodeWithText("拒绝").performClick()
            // onActivity runs its block on the main thread, so the flag is copied out through a
            // local variable and polled until the page reports it is finishing.
            var finishing = false
            awaitUntil { scenario.onActivity { finishing = it.isFinishing }; finishing }
        }
        awaitUntil { nowPlaying() == null }
        assertEquals(null, nowPlaying())

        // signing out stops the keep-alive service
        while (shadowOf(app).nextStoppedService != null) Unit
        runBlocking { ServiceManager.requiredGet(UserService::class.java).logout() }
        var stopped: Intent? = null
        awaitUntil { stopped = shadowOf(app).nextStoppedService; stopped != null }
        assertEquals(EmoForegroundService::class.java.name, stopped!!.component!!.className)
    }
}
