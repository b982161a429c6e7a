package com.hh.emo.videocall.service

import androidx.annotation.RawRes
import app.service.AudioPlayer as AudioPlayService
import app.service.IMService
import kotlin.io.copyTo as writeTo
import callcontext.VideoCallContext
import com.hh.emo.R
import com.hh.emo.lib.res.chat.EmoChatCustomMessageDto
import com.hh.emo.lib.res.chat.EmoChatCustomMessageWrapDto
import com.hh.emo.lib.res.chat.EmoVideoCallAckMessageDto
import com.hh.emo.lib.res.chat.EmoVideoCallAckResponseMessageDto
import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.IMCustomMessageDto
import com.xiaojinzi.module.base.service.PushInfoDto
import com.xiaojinzi.support.ktx.e0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.i0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.o
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.w_2
import app.service2.MainTabObservables
import app.service2.UserService
import app.service2.VideoCallApi as VideoCallService
import java.io.File
import json.toJson as asJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import parser.MessageContentParser.parse as parseCustomMessage

@ServiceAnno(value = [VideoCallService::class], autoInit = true)
class VideoCallServiceImpl : VideoCallService {

    /**
     * 本地的音乐文件
     */
    private val localMusicFile =
        File(n_2.c().cacheDir, "ring.mp3")

    private val localEndMusicFile =
        File(n_2.c().cacheDir, "ringEnd.mp3")

    val backgroundRingingObservableDto: Channel<EmoVideoCallMessageDto> =
        Channel()

    @get:JvmName("getNewMessageObservableDto_2")
    val newMessageObservableDto: SharedFlow<Pair<IMCustomMessageDto, EmoChatCustomMessageDto?>>

    override val newMessageObservableDto1: Flow<EmoChatCustomMessageDto>

    override val newVideoCallMessageObservableDto: Flow<EmoVideoCallMessageDto>

    override val lastVideoCallMessageObservableDto: Flow<EmoVideoCallMessageDto>

    init {
        this.newMessageObservableDto = e0_2.o(
            ServiceManager.get(IMService::class.java)
                ?.receiveNewCustomMessageEventObservableDto
                ?.mapNotNull {
                    w_2.a.a(
                        "newMessageObservableDto 流收到新消息 message = $it",
                        "VideoCallService"
                    )
                    Pair(
                        it,
                        parseCustomMessage(it.content)
                    )
                }
                ?: flowOf()
        )
        this.newMessageObservableDto1 = newMessageObservableDto
            .mapNotNull { it.second }
        this.newVideoCallMessageObservableDto = newMessageObservableDto
            .map { it.second }
            .mapNotNull { it as? EmoVideoCallMessageDto }
        // 依赖于上面的结果
        this.lastVideoCallMessageObservableDto =
            h0_2.s(newVideoCallMessageObservableDto, null, GlobalScope)
        // 启动收到邀请的监听, 只要符合条件就会弹出接听或者挂断的电话窗口
        newMessageObservableDto
            .filter {
                System.currentTimeMillis() - it.first.time <= 1000 * 30
            }
            .mapNotNull { it.second as? EmoVideoCallMessageDto }
            .onEach {
                // 收到了拨打信息
                if (it.type == 1) {
                    if (canAnswerCall()) {
                        w_2.a.a(
                            "监听 IM 电话, 弹起电话界面 customMessageDto = $it",
                            "VideoCallService"
                        )
                        if (i0_2.b()) {
                            // 前台时交给通话上下文处理
                            VideoCallContext.foregroundInviteChannel.send(it)
                        } else {
                            // 后台时弹出通话界面
                            tryPopVideoCallPage(it).join()
                        }
                    } else {
                        w_2.a.a(
                            "监听 IM 电话, 繁忙拒绝对方 customMessageDto = $it",
                            "VideoCallService"
                        )
                        try {
                            ServiceManager.requiredGet(VideoCallService::class.java)
                                .callBusy(it)
                        } catch (e: Exception) {
                            // 忽略发送失败
                        }
                    }
                } else if (it.type == 2) {
                    // 对方取消了邀请
                    VideoCallContext.removeInvite(it.chatId)
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(GlobalScope)
    }

    fun getNewMessageObservableDto(): Flow<Pair<IMCustomMessageDto, EmoChatCustomMessageDto?>> {
        return newMessageObservableDto
    }

    /**
     * 判断是否可以接听电话, 有些页面不允许接听
     */
    suspend fun canAnswerCall(): Boolean {
        // 正在接单时, 不能同时接听视频电话
        val isCyraTraNow = ServiceManager
            .requiredGet(MainTabObservables::class.java)
            .isCyraTraNowObservableDto
            .first()
        // 已经在打电话界面
        val isVideoCall = VideoCallContext.currentInvitedInfo != null || o.a.c("videoCallCore")
        return !(isCyraTraNow || isVideoCall)
    }

    override suspend fun cancelInvite(targetUserId: String, chatId: String) {
        w_2.a.a(
            "start cancelInvite targetUserId = $targetUserId, chatId = $chatId",
            "VideoCallService"
        )
        val userInfo = ServiceManager
            .requiredGet(UserService::class.java)
            .userInfoObservableDto
            .first()
            ?: return
        ServiceManager.get(IMService::class.java)
            ?.run {
                sendCustomMessage(
                    targetUserId,
                    EmoChatCustomMessageWrapDto(
                        2,
                        EmoVideoCallMessageDto(
                            2,
                            targetUserId,
                            userInfo.userId,
                            chatId
                        )
                    ).asJson()
                )
            }
        w_2.a.a(
            "end cancelInvite targetUserId = $targetUserId, chatId = $chatId",
            "VideoCallService"
        )
    }

    override suspend fun invite(targetUserId: String, chatId: String) {
        w_2.a.a(
            "start invite targetUserId = $targetUserId, chatId = $chatId",
            "VideoCallService"
        )
        val userInfo = ServiceManager
            .requiredGet(UserService::class.java)
            .userInfoObservableDto
            .first()
            ?: return
        ServiceManager.get(IMService::class.java)
            ?.run {
                val invitedInfo = EmoVideoCallMessageDto(
                    1,
                    targetUserId,
                    userInfo.userId,
                    chatId
                )
                sendCustomMessage(
                    targetUserId,
                    EmoChatCustomMessageWrapDto(
                        2,
                        invitedInfo
                    ).asJson(),
                    // 是否是群聊 IM
                    false,
                    PushInfoDto(
                        "一陌",
                        "您收到一个视频电话",
                        if (localMusicFile.exists()) localMusicFile.path else null
                    )
                )
            }
        w_2.a.a(
            "end invite targetUserId = $targetUserId, chatId = $chatId",
            "VideoCallService"
        )
    }

    override suspend fun callBusy(invitedInfo: EmoVideoCallMessageDto) {
        w_2.a.a(
            "start callBusy invitedInfo = $invitedInfo",
            "VideoCallService"
        )
        ServiceManager.get(IMService::class.java)
            ?.run {
                sendCustomMessage(
                    invitedInfo.inviter,
                    EmoChatCustomMessageWrapDto(
                        2,
                        invitedInfo.copy(type = 5)
                    ).asJson()
                )
            }
        w_2.a.a(
            "end callBusy invitedInfo = $invitedInfo",
            "VideoCallService"
        )
    }

    override suspend fun acceptInvite(invitedInfo: EmoVideoCallMessageDto) {
        w_2.a.a(
            "start acceptInvite invitedInfo = $invitedInfo",
            "VideoCallService"
        )
        ServiceManager.get(IMService::class.java)
            ?.run {
                sendCustomMessage(
                    invitedInfo.inviter,
                    EmoChatCustomMessageWrapDto(
                        2,
                        invitedInfo.copy(type = 3)
                    ).asJson()
                )
            }
        w_2.a.a(
            "end acceptInvite invitedInfo = $invitedInfo",
            "VideoCallService"
        )
    }

    override suspend fun refuseInvite(invitedInfo: EmoVideoCallMessageDto) {
        w_2.a.a(
            "start refuseInvite invitedInfo = $invitedInfo",
            "VideoCallService"
        )
        ServiceManager.get(IMService::class.java)
            ?.run {
                sendCustomMessage(
                    invitedInfo.inviter,
                    EmoChatCustomMessageWrapDto(
                        2,
                        invitedInfo.copy(type = 4)
                    ).asJson()
                )
            }
        w_2.a.a(
            "end refuseInvite invitedInfo = $invitedInfo",
            "VideoCallService"
        )
    }

    override suspend fun hangup(invitedInfo: EmoVideoCallMessageDto, isMeHangup: Boolean) {
        w_2.a.a(
            "start hangup invitedInfo = $invitedInfo",
            "VideoCallService"
        )
        ServiceManager.get(IMService::class.java)
            ?.run {
                sendCustomMessage(
                    if (isMeHangup) {
                        invitedInfo.invitee
                    } else {
                        invitedInfo.inviter
                    },
                    EmoChatCustomMessageWrapDto(
                        2,
                        invitedInfo.copy(type = 6)
                    ).asJson()
                )
            }
        w_2.a.a(
            "end hangup invitedInfo = $invitedInfo",
            "VideoCallService"
        )
    }

    override fun ring() {
        GlobalScope.launch(r_2()) {
            // 把 raw 资源复制到 cache 目录下面
            copyRawIfMissing(localMusicFile, R.raw.emo_res_ring1)
            if (localMusicFile.exists()) {
                ServiceManager
                    .requiredGet(AudioPlayService::class.java)
                    .startPlay(localMusicFile, true)
            }
        }
    }

    override fun ringEnd() {
        GlobalScope.launch(r_2()) {
            // 把 raw 资源复制到 cache 目录下面
            copyRawIfMissing(localEndMusicFile, R.raw.emo_res_ring_end1)
            if (localEndMusicFile.exists()) {
                ServiceManager
                    .requiredGet(AudioPlayService::class.java)
                    .startPlay(localEndMusicFile, false)
            }
        }
    }

    override fun stopRing() {
        GlobalScope.launch(r_2()) {
            // 把 raw 资源复制到 cache 目录下面
            copyRawIfMissing(localMusicFile, R.raw.emo_res_ring1)
            if (localMusicFile.exists()) {
                ServiceManager
                    .requiredGet(AudioPlayService::class.java)
                    .stop(localMusicFile)
            }
        }
    }

    /**
     * 文件不存在时, 把 raw 资源复制到 cache 目录下面
     */
    private fun copyRawIfMissing(targetFile: File, @RawRes res: Int) {
        if (!targetFile.exists()) {
            n_2.c().resources.openRawResource(res).use { inputStream ->
                targetFile.outputStream().use { fileOutputStream ->
                    inputStream.writeTo(fileOutputStream)
                }
            }
        }
    }

    /**
     * 弹出视频通话界面
     * @param invitedInfo 邀请者的信息,可以为 null,为 null 时使用当前的邀请信息
     */
    override fun tryPopVideoCallPage(invitedInfo: EmoVideoCallMessageDto?, isPopup: Boolean): Job =
        GlobalScope.launch(r_2()) {
            withContext(Dispatchers.IO) {
                val latestInvitedInfo = invitedInfo
                    ?: VideoCallContext.currentInvitedInfo
                    ?: return@withContext
                if (isPopup) {
                    VideoCallContext.removeInvite(latestInvitedInfo.chatId)
                }
                if (latestInvitedInfo.type != 1) {
                    return@withContext
                }
                val videoCallAck = videoCallAckAndResponseIgnoreError(
                    latestInvitedInfo.inviter,
                    // 4秒之内必须弹出接听或者挂断界面, 否则就会认为失败
                    4000L
                )
                // 没有成功则不允许通话
                if (!videoCallAck) {
                    return@withContext
                }
                o.a.b()
                    ?.let {
                        Router.with(it)
                            .hostAndPath("videoCall/prepare")
                            .putParcelable("invitedInfo", latestInvitedInfo)
                            .forward()
                    }
            }
        }

    override suspend fun videoCallAck(targetUserId: String): String {
        // 生成一个 ackId 发给对方
        val ackId = n_2.d()
        ServiceManager.get(IMService::class.java)?.run {
            sendCustomMessage(
                targetUserId,
                EmoChatCustomMessageWrapDto(
                    3,
                    EmoVideoCallAckMessageDto(ackId)
                ).asJson()
            )
        } ?: n_2.f()
        return ackId
    }

    override suspend fun videoCallAckAndResponse(targetUserId: String, timeout: Long): Boolean =
        withContext(Dispatchers.IO) {
            val ackId = videoCallAck(targetUserId)
            // 等待对方回复同样的 ackId
            newMessageObservableDto1
                .filterIsInstance<EmoVideoCallAckResponseMessageDto>()
                .first { it.ack == ackId }
            true
        }

    override suspend fun videoCallAckAndResponseIgnoreError(targetUserId: String, timeout: Long): Boolean =
        try {
            videoCallAckAndResponse(targetUserId, timeout)
        } catch (e: Exception) {
            false
        }

    override suspend fun videoCallAckResponse(targetUserId: String, ackId: String) {
        ServiceManager.get(IMService::class.java)?.run {
            sendCustomMessage(
                targetUserId,
                EmoChatCustomMessageWrapDto(
                    4,
                    EmoVideoCallAckResponseMessageDto(ackId)
                ).asJson()
            )
        } ?: n_2.f()
    }

    override suspend fun videoCallAckResponseIgnoreError(targetUserId: String, ackId: String) {
        try {
            videoCallAckResponse(targetUserId, ackId)
        } catch (e: Exception) {
            // 忽略发送失败
        }
    }

}
