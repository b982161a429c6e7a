// Stand-in for the ZEGO Express engine's entities (see ZegoExpressEngine.kt).
package im.zego.zegoexpress.entity

import android.app.Application
import im.zego.zegoexpress.constants.ZegoAudioCodecID
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoVideoConfigPreset
import im.zego.zegoexpress.constants.ZegoVideoFrameFormat
import im.zego.zegoexpress.constants.ZegoViewMode

class ZegoEngineProfile {
    var appID: Long = 0
    var appSign: String? = null
    var scenario: ZegoScenario = ZegoScenario.GENERAL
    var application: Application? = null
}

class ZegoAudioConfig {
    var bitrate: Int = 48
    var codecID: ZegoAudioCodecID = ZegoAudioCodecID.DEFAULT
}

/**
 * Only the preset is kept here. The SDK's video config also carries settable capture and encode
 * sizes, frame rate and bitrate, which it takes from the preset.
 */
class ZegoVideoConfig(val preset: ZegoVideoConfigPreset = ZegoVideoConfigPreset.PRESET_360P)

class ZegoCustomVideoCaptureConfig {
    var bufferType: ZegoVideoBufferType = ZegoVideoBufferType.RAW_DATA
}

data class ZegoUser(val userID: String?, val userName: String?)

class ZegoRoomConfig {
    var token: String? = null
    var isUserStatusNotify: Boolean = false
}

class ZegoCanvas(val view: Any?) {
    var viewMode: ZegoViewMode = ZegoViewMode.ASPECT_FIT
}

class ZegoVideoFrameParam {
    var width: Int = 0
    var height: Int = 0
    val strides = IntArray(4)
    var format: ZegoVideoFrameFormat = ZegoVideoFrameFormat.UNKNOWN
    var rotation: Int = 0
}

class ZegoBroadcastMessageInfo(val message: String?, val messageID: Long = 0, val sendTime: Long = 0, val fromUser: ZegoUser? = null)

class ZegoStream(val user: ZegoUser?, val streamID: String?, val extraInfo: String? = null)
