package com.hh.emo.videocall.videocall

import beauty2.HeartbeatUseCaseImpl
import com.hh.emo.awaitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.ApiServer
import server.VideoCallRoutes

/** The in-call heartbeat goes, once a second, to the heartbeat address of the settings (here the server stand-in's). */
@RunWith(RobolectricTestRunner::class)
class VideoCallHeartbeatTest {

    @Test
    fun theHeartbeatReachesTheConfiguredReceiver() {
        ApiServer.start()
        val heartbeat = HeartbeatUseCaseImpl()
        try {
            heartbeat.messageTextObservable.value = "room-7:u-1"
            awaitUntil { VideoCallRoutes.heartbeats.count { it == "room-7:u-1" } >= 2 }
            assertTrue(VideoCallRoutes.heartbeats.count { it == "room-7:u-1" } >= 2)
        } finally {
            heartbeat.release()
        }
    }
}
