/*
 * Switches the camera on or off on the main publish channel, and does nothing while the engine is
 * null.
 */
package beauty2

import im.zego.zegoexpress.constants.ZegoPublishChannel

/**
 * Zego引擎 - 设置摄像头开关方法
 */
class EnableCameraAction(
    val useCase: VideoCallUseCaseImpl
) {
    suspend operator fun invoke(enable: Boolean) {
        useCase.zegoEngine?.enableCamera(enable, ZegoPublishChannel.MAIN)
    }
}
