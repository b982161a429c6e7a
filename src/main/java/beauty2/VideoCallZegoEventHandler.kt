/*
 * Feeds Zego engine callbacks into the shared state of VideoCallUseCaseImpl. Room broadcasts with
 * emo_usage 100 are parsed into VideoCallMessageDto and added to useCase.messages. Custom commands
 * are URI-decoded, parsed as JSON and dispatched on their type field. The handlers update the
 * balance, billing, call-timing and countdown flows, or launch dialog coroutines in useCase.job. A
 * room state error code outside 0 and three listed codes hangs the call up, and remote camera
 * updates set a camera-open flag. Every override also calls its super implementation.
 */
package beauty2

import android.net.Uri
import call.CallInfo
import com.hh.emo.lib.res.chat.VideoCallMessageDto
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.w_2
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.json.JSONObject

class VideoCallZegoEventHandler(private val useCase: VideoCallUseCaseImpl) : IZegoEventHandler() {

    /**
     * IM数据广播消息回调
     */
    override fun onIMRecvBroadcastMessage(
        roomID: String?,
        messageList: ArrayList<ZegoBroadcastMessageInfo>?
    ) {
        super.onIMRecvBroadcastMessage(roomID, messageList)
        // message = {"emo_data":"...","emo_usage":100}
        if (messageList == null) return
        // Each broadcast is mapped on its own, and any that yields null is filtered out. A null
        // comes from invalid JSON, a missing emo_usage or emo_data, a Gson parse failure caught
        // below, or a usage other than 100. One bad entry therefore never stops the rest.
        messageList.asSequence()
            .map { it.message }
            .map {
                // 最外层的key固定为 emo_data，emo_usage
                try {
                    val message = JSONObject(it)
                    val code = message.getInt("emo_usage")
                    when (code) {
                        100 -> { // 通话状态消息
                            // emo_data is read as a string from the outer object and handed to
                            // Gson as a second, separate parse.
                            Gson().fromJson(
                                message.getString("emo_data"),
                                VideoCallMessageDto::class.java
                            )
                        }
                        else -> null
                    }
                } catch (e: Exception) {
                    null
                }
            }
            .filterNotNull()
            .forEach {
                // Items reach useCase.messages.add in the order they appear in messageList.
                useCase.messages.add(it)
            }
    }

    /**
     * 接收自定义消息回调
     */
    override fun onIMRecvCustomCommand(
        roomID: String,
        fromUser: ZegoUser?,
        command: String?
    ) {
        w_2.a(
            "onIMRecvCustomCommand, roomID = ${roomID}, fromUser = ${fromUser}, command = ${command}",
            "VideoCallUseCase"
        )
        super.onIMRecvCustomCommand(roomID, fromUser, command)
        // A command that is not valid JSON after decoding, or that lacks type or a field its
        // branch reads, throws into the empty catch and is dropped without notice.
        try {
            // 接收到的是编码后的字符串，需要进行解码
            val realCommand = Uri.decode(command)
            w_2.a("onIMRecvCustomCommand, Uri.decode(command) = $realCommand", "VideoCallUseCase")
            val json = JSONObject(realCommand)
            // Any type without a branch is ignored. These are all values other than 1, 2, 3, 10,
            // 20, 21 and 22.
            when (json.getInt("type")) {
                1 -> { // 余额发生变更
                    val balance = json.getJSONObject("content").getDouble("balance")
                    val videoPrice = json.getJSONObject("content").getDouble("video_price")
                    // toLong truncates toward zero, so a balance of 12.9 is stored as 12.
                    useCase.userBalanceObservableDto.value = balance.toLong()
                    // 通话的计费信息
                    useCase.callInfo.value = CallInfo(videoPrice)
                }
                2 -> { // 收到违规警告
                    w_2.a("postDialogOfViolationsWarning start1", "VideoCallUseCase")
                    // The earlier warning job is cancelled before the new one is launched. A
                    // repeated warning therefore replaces it, and the field always refers to the
                    // latest launch.
                    useCase.violationsWarningJob?.cancel(null)
                    useCase.violationsWarningJob = useCase.job.launch(
                        r_2(),
                        block = { ViolationsWarningDialogCoroutine(useCase)() }
                    )
                }
                3 -> { // 余额不足
                    // This job is neither stored nor cancelled, so every type 3 command launches
                    // its own dialog coroutine.
                    useCase.job.launch(
                        r_2(),
                        block = { LackOfBalanceDialogCoroutine(useCase)() }
                    )
                }
                10 -> { // 开始通话，通话开始时间
                    val content = json.getJSONObject("content")
                    val startTimeSeconds = content.getLong("start_time")
                    // start_time arrives in seconds and is scaled to the millisecond
                    // System.currentTimeMillis scale that CallDurationMapper subtracts from. For
                    // example, 1234 becomes 1234000.
                    val startTimeMills = startTimeSeconds * 1000
                    useCase.callStartTime.value = (startTimeMills)
                }
                20 ->{
                    val content = json.getJSONObject("content")
                    val countdown = content.getBoolean("countdown")
                    useCase.countdownState.value = countdown
                }
                21 ->{
                    val content = json.getJSONObject("content")
                    val deposit = content.getBoolean("deposit")
                    useCase.countdownState.value = deposit
                }
                22 ->{
                    // Backdates the start by one minute, so a duration from CallDurationMapper
                    // reads about 60000 ms at once.
                    useCase.callStartTime.value = (System.currentTimeMillis() - 60_000)
                    useCase.isCallPending.value = false
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onRemoteCameraStateUpdate(streamID: String, state: ZegoRemoteDeviceState) {
        w_2.a(
            "onRemoteCameraStateUpdate, streamID = ${streamID}, state = ${state}",
            "VideoCallUseCase"
        )
        super.onRemoteCameraStateUpdate(streamID, state)
        // Any state other than OPEN sets the flag to false.
        useCase.isRemoteCameraOpen.value = state == ZegoRemoteDeviceState.OPEN
    }

    override fun onRoomStateUpdate(
        roomID: String?,
        state: ZegoRoomState?,
        errorCode: Int,
        extendedData: JSONObject?
    ) {
        super.onRoomStateUpdate(roomID, state, errorCode, extendedData)
        w_2.a(
            "onRoomStateUpdate, roomID = ${roomID}, state = ${state}, errorCode = ${errorCode}, extendedData = ${extendedData}",
            "VideoCallUseCase"
        )
        // Code 0 and the three listed codes leave the call running. Any other code triggers a
        // hangup, whatever the room state.
        when (errorCode) {
            0 -> {
            }
            1002052,
            1002053,
            1002051 -> { // 这些错误码忽略
            }
            else -> {
                // Runs again on every failing callback, because no earlier hangup is checked here.
                useCase.hangup(isShowTip = false, isInviterOnly = true)
            }
        }
    }

    override fun onRoomStreamUpdate(
        roomID: String?,
        updateType: ZegoUpdateType?,
        streamList: ArrayList<ZegoStream>?,
        extendedData: JSONObject?
    ) {
        super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData)
        w_2.a(
            "onRoomStreamUpdate, roomID = ${roomID}, updateType = ${updateType}, streamList = ${streamList}, extendedData = ${extendedData}, extendedData = ${extendedData}",
            "VideoCallUseCase"
        )
    }

}
