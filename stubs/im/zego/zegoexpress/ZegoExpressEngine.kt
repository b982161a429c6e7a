// Stand-in for the ZEGO Express RTC engine (im.zego:express-video), which no registry serves. It
// keeps the room, the published and the played streams and answers through the event handler as
// the engine does (room connected on login); no media is captured, sent or played.
package im.zego.zegoexpress

import android.app.Application
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.callback.IZegoIMSendBroadcastMessageCallback
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoTrafficControlMinVideoBitrateMode
import im.zego.zegoexpress.entity.ZegoAudioConfig
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoCustomVideoCaptureConfig
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zegoexpress.entity.ZegoVideoConfig
import im.zego.zegoexpress.entity.ZegoVideoFrameParam
import org.json.JSONObject
import java.nio.ByteBuffer

class ZegoExpressEngine private constructor(val profile: ZegoEngineProfile, val eventHandler: IZegoEventHandler?) {

    /** The room logged in, with its user and config, or null. */
    @Volatile var roomID: String? = null
    @Volatile var user: ZegoUser? = null
    @Volatile var roomConfig: ZegoRoomConfig? = null
    /** The stream published, and the streams played (by id). */
    @Volatile var publishingStreamID: String? = null
    val playingStreams = java.util.concurrent.ConcurrentHashMap<String, ZegoCanvas>()
    @Volatile var cameraEnabled = true
    @Volatile var microphoneMuted = false
    @Volatile var speakerOn = true
    @Volatile var captureHandler: IZegoCustomVideoCaptureHandler? = null
    /** Broadcast messages sent, as (room, text). */
    val broadcastMessages = java.util.concurrent.CopyOnWriteArrayList<Pair<String, String>>()

    fun setDummyCaptureImagePath(path: String, channel: ZegoPublishChannel) {}
    fun enableHardwareEncoder(enable: Boolean) {}
    fun enableHardwareDecoder(enable: Boolean) {}
    fun setAudioConfig(config: ZegoAudioConfig, channel: ZegoPublishChannel) {}
    fun setVideoConfig(config: ZegoVideoConfig) {}
    fun enableTrafficControl(enable: Boolean, property: Int, channel: ZegoPublishChannel) {}
    fun setMinVideoBitrateForTrafficControl(bitrate: Int, mode: ZegoTrafficControlMinVideoBitrateMode, channel: ZegoPublishChannel) {}
    fun enableCustomVideoCapture(enable: Boolean, config: ZegoCustomVideoCaptureConfig?, channel: ZegoPublishChannel) {}
    fun setCustomVideoCaptureHandler(handler: IZegoCustomVideoCaptureHandler?) { captureHandler = handler }
    fun enableCamera(enable: Boolean, channel: ZegoPublishChannel) { cameraEnabled = enable }
    fun muteMicrophone(mute: Boolean) { microphoneMuted = mute }
    fun setAudioRouteToSpeaker(defaultToSpeaker: Boolean) { speakerOn = defaultToSpeaker }
    fun stopPreview() {}

    /** Logs into [roomID]; the handler hears the room connected. */
    fun loginRoom(roomID: String, user: ZegoUser, config: ZegoRoomConfig?) {
        this.roomID = roomID
        this.user = user
        this.roomConfig = config
        eventHandler?.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTING, 0, JSONObject())
        eventHandler?.onRoomStateUpdate(roomID, ZegoRoomState.CONNECTED, 0, JSONObject())
    }

    fun logoutRoom() {
        val room = roomID ?: return
        roomID = null
        eventHandler?.onRoomStateUpdate(room, ZegoRoomState.DISCONNECTED, 0, JSONObject())
    }

    fun startPublishingStream(streamID: String?, channel: ZegoPublishChannel) {
        publishingStreamID = streamID
        captureHandler?.onStart(channel)
    }

    fun stopPublishingStream() {
        if (publishingStreamID != null) captureHandler?.onStop(ZegoPublishChannel.MAIN)
        publishingStreamID = null
    }

    fun startPlayingStream(streamID: String?, canvas: ZegoCanvas) {
        if (streamID != null) playingStreams[streamID] = canvas
    }

    fun stopPlayingStream(streamID: String?) {
        if (streamID != null) playingStreams.remove(streamID)
    }

    fun sendCustomVideoCaptureRawData(data: ByteBuffer, dataLength: Int, params: ZegoVideoFrameParam, referenceTimeMillisecond: Long) {}

    fun sendBroadcastMessage(roomID: String, message: String, callback: IZegoIMSendBroadcastMessageCallback?) {
        broadcastMessages.add(roomID to message)
        callback?.onIMSendBroadcastMessageResult(0, broadcastMessages.size.toLong())
    }

    companion object {
        @Volatile private var engine: ZegoExpressEngine? = null

        @JvmStatic
        fun createEngine(profile: ZegoEngineProfile, eventHandler: IZegoEventHandler?): ZegoExpressEngine =
            ZegoExpressEngine(profile, eventHandler).also { engine = it }

        /** The engine created last, or null once destroyed. */
        @JvmStatic
        fun getEngine(): ZegoExpressEngine? = engine

        /**
         * What the app's server sends to [roomID] through ZEGO's server API: the engine logged into
         * that room hears it as a custom command (URI-encoded, as ZEGO delivers it).
         */
        @JvmStatic
        fun sendCustomCommand(roomID: String, command: String) {
            val e = engine ?: return
            if (e.roomID == roomID) e.eventHandler?.onIMRecvCustomCommand(roomID, null, android.net.Uri.encode(command))
        }

        /**
         * A room message that [fromUserID]'s app broadcast to [roomID]: the engine logged into that
         * room hears it.
         */
        @JvmStatic
        fun receiveBroadcastMessage(roomID: String, fromUserID: String, message: String) {
            val e = engine ?: return
            if (e.roomID == roomID) {
                e.eventHandler?.onIMRecvBroadcastMessage(
                    roomID,
                    arrayListOf(
                        im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo(
                            message, System.nanoTime(), System.currentTimeMillis(), ZegoUser(fromUserID, fromUserID),
                        ),
                    ),
                )
            }
        }

        @JvmStatic
        fun destroyEngine(callback: IZegoDestroyCompletionCallback?) {
            engine?.let { it.logoutRoom(); it.stopPublishingStream(); it.playingStreams.clear() }
            engine = null
            callback?.onDestroyCompletion()
        }
    }
}
