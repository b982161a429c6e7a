/*
 * Responds to the engine starting and stopping custom video capture on a publish channel. Each
 * event passes a description to w_2.a and then defers to the base handler, and the class supplies
 * no frames itself.
 */
package beauty2

import com.xiaojinzi.support.ktx.w_2
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler
import im.zego.zegoexpress.constants.ZegoPublishChannel

class VideoCaptureHandler : IZegoCustomVideoCaptureHandler() {

    override fun onStart(channel: ZegoPublishChannel?) {
        w_2.a("setCustomVideoCaptureHandler onStart (开始自定义视频采集)", "VideoCallUseCase")
        super.onStart(channel)
    }

    override fun onStop(channel: ZegoPublishChannel?) {
        w_2.a("setCustomVideoCaptureHandler onStop (停止自定义视频采集)", "VideoCallUseCase")
        super.onStop(channel)
    }

}
