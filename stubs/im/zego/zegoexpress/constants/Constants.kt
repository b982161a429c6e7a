// Stand-in for the ZEGO Express engine's constants (see ZegoExpressEngine.kt).
package im.zego.zegoexpress.constants

/**
 * Unlike the SDK's enums, which give an int value(), only ZegoTrafficControlProperty here has
 * value(); the others give only names and ordinals.
 */
enum class ZegoPublishChannel { MAIN, AUX }
enum class ZegoScenario { GENERAL, COMMUNICATION, LIVE }
enum class ZegoAudioCodecID { DEFAULT, NORMAL, NORMAL2, NORMAL3, LOW, LOW2, LOW3 }
enum class ZegoTrafficControlMinVideoBitrateMode { NO_VIDEO, ULTRA_LOW_FPS }
enum class ZegoTrafficControlProperty(private val v: Int) {
    BASIC(0), ADAPTIVE_FPS(1), ADAPTIVE_RESOLUTION(2), ADAPTIVE_AUDIO_BITRATE(4);
    fun value(): Int = v
}
enum class ZegoVideoBufferType { UNKNOWN, RAW_DATA, ENCODED_DATA, GL_TEXTURE_2D, SURFACE_TEXTURE }
enum class ZegoVideoConfigPreset { PRESET_180P, PRESET_270P, PRESET_360P, PRESET_540P, PRESET_720P, PRESET_1080P }
enum class ZegoVideoFrameFormat { UNKNOWN, I420, NV12, NV21, BGRA32, RGBA32 }
enum class ZegoViewMode { ASPECT_FIT, ASPECT_FILL, SCALE_TO_FILL }
enum class ZegoRemoteDeviceState { OPEN, GENERIC_ERROR, INVALID_ID, NO_AUTHORIZATION, ZERO_FPS, IN_USE_BY_OTHER, UNPLUGGED, REBOOT_REQUIRED, SYSTEM_MEDIA_SERVICES_LOST, DISABLE, MUTE }
enum class ZegoRoomState { DISCONNECTED, CONNECTING, CONNECTED }
enum class ZegoUpdateType { ADD, DELETE }
