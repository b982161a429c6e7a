/*
 * Inverts enable: true unmutes the microphone and false mutes it, with no effect while the engine
 * is null.
 */
package beauty2

/**
 * Zego引擎 - 设置麦克风静音方法
 */
class MuteMicrophoneAction(
    val useCase: VideoCallUseCaseImpl
) {
    suspend operator fun invoke(enable: Boolean) {
        useCase.zegoEngine?.muteMicrophone(!enable)
    }
}
