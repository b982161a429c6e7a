// Stand-in for the ZEGO Express engine's callback types (see ZegoExpressEngine.kt).
package im.zego.zegoexpress.callback

import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject

/** The engine's events; every one does nothing unless overridden. */
abstract class IZegoEventHandler {
    /**
     * This stub declares only these five events, while ZEGO's own handler has many more, such as
     * publisher and player state updates.
     */
    open fun onRoomStateUpdate(roomID: String?, state: ZegoRoomState?, errorCode: Int, extendedData: JSONObject?) {}
    open fun onRoomStreamUpdate(roomID: String?, updateType: ZegoUpdateType?, streamList: ArrayList<ZegoStream>?, extendedData: JSONObject?) {}
    open fun onRemoteCameraStateUpdate(streamID: String, state: ZegoRemoteDeviceState) {}
    open fun onIMRecvBroadcastMessage(roomID: String?, messageList: ArrayList<ZegoBroadcastMessageInfo>?) {}
    open fun onIMRecvCustomCommand(roomID: String, fromUser: ZegoUser?, command: String?) {}
}

abstract class IZegoCustomVideoCaptureHandler {
    open fun onStart(channel: ZegoPublishChannel?) {}
    open fun onStop(channel: ZegoPublishChannel?) {}
}

fun interface IZegoDestroyCompletionCallback {
    fun onDestroyCompletion()
}

fun interface IZegoIMSendBroadcastMessageCallback {
    fun onIMSendBroadcastMessageResult(errorCode: Int, messageID: Long)
}
