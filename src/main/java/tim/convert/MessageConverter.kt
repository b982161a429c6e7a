/*
 * Converts an SDK V2TIMMessage into the app's IMMessageDto types. First the SDK send status is
 * mapped to a SendStatus, then the element type picks which DTO subclass gets built, and each one
 * is filled with the same shared fields. The function is suspend because voice and video URLs come
 * from callback-style SDK getters, which are bridged with suspendCoroutine. If any of those
 * fetches fails, the conversion throws instead of returning a DTO.
 */
package tim.convert

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.xiaojinzi.module.base.service.IMCustomMessageDto
import com.xiaojinzi.module.base.service.IMImageMessageDto
import com.xiaojinzi.module.base.service.IMMessageDto
import com.xiaojinzi.module.base.service.IMTextMessageDto
import com.xiaojinzi.module.base.service.IMVideoMessageDto
import com.xiaojinzi.module.base.service.IMVoiceMessageDto
import app.service.SendStatus

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * The three known SDK statuses map one-to-one to SendStatus values, and every other status becomes
 * SendStatus.Other.
 */
suspend fun V2TIMMessage.toIMMessageDto(): IMMessageDto = when (status) {
    V2TIMMessage.V2TIM_MSG_STATUS_SENDING -> SendStatus.Sending
    V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC -> SendStatus.SendSuccess
    V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL -> SendStatus.SendFail
    else -> SendStatus.Other
}.run {
    // Inside run, the mapped SendStatus is `this`, so each `status = this` stores it. The other
    // names, such as timestamp, isSelf and elemType, still resolve to the message. Every branch
    // multiplies timestamp by 1000, so a value of 12 is stored as 12000.
    when (elemType) {
        V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
            // A message without a text element gets an empty string rather than null.
            IMTextMessageDto(
                status = this,
                date = timestamp * 1000,
                isSelf = isSelf,
                faceUrl = faceUrl,
                sender = sender,
                userID = userID,
                isRead = isRead,
                isPeerRead = isPeerRead,
                text = textElem?.text ?: "",
            )
        }

        // The custom payload bytes are decoded as UTF-8. data stays null when the message has no
        // custom element.
        V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
            IMCustomMessageDto(
                status = this,
                date = timestamp * 1000,
                isSelf = isSelf,
                faceUrl = faceUrl,
                sender = sender,
                userID = userID,
                isRead = isRead,
                isPeerRead = isPeerRead,
                data = customElem?.data?.toString(Charsets.UTF_8),
            )
        }

        V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
            // Only the first entry of imageList is used. Without an image element, the URL becomes
            // "" and the width and height become null.
            val image = imageElem?.imageList?.get(0)
            IMImageMessageDto(
                status = this,
                date = timestamp * 1000,
                isSelf = isSelf,
                faceUrl = faceUrl,
                sender = sender,
                userID = userID,
                isRead = isRead,
                isPeerRead = isPeerRead,
                imageUrl = image?.url ?: "",
                imageWidth = image?.width,
                imageHeight = image?.height,
            )
        }

        // The audio URL is awaited through the getUrl callback before the DTO is built. A missing
        // sound element gives "" and a null duration.
        V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> {
            IMVoiceMessageDto(
                status = this,
                date = timestamp * 1000,
                isSelf = isSelf,
                faceUrl = faceUrl,
                sender = sender,
                userID = userID,
                isRead = isRead,
                isPeerRead = isPeerRead,
                audioUrl = soundElem?.let { elem ->
                    suspendCoroutine<String> { continuation ->
                        elem.getUrl(object : V2TIMValueCallback<String> {
                            // Resuming with an exception makes the whole toIMMessageDto call
                            // throw, carrying the SDK error code and description.
                            override fun onError(code: Int, desc: String?) {
                                continuation.resumeWithException(
                                    Exception("获取音频地址失败，错误码：$code，错误信息：$desc")
                                )
                            }

                            override fun onSuccess(p0: String) {
                                continuation.resume(p0)
                            }
                        })
                    }
                } ?: "",
                audioDuration = soundElem?.duration,
            )
        }

        // The snapshot URL and the video URL are fetched one after the other, not in parallel. If
        // the snapshot fetch fails, the video URL is never requested. The width and height are
        // taken from the snapshot, not from the video.
        V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO ->
            IMVideoMessageDto(
                status = this,
                date = timestamp * 1000,
                isSelf = isSelf,
                faceUrl = faceUrl,
                sender = sender,
                userID = userID,
                isRead = isRead,
                isPeerRead = isPeerRead,
                // 视频封面
                videoCoverUrl = videoElem?.let { elem ->
                    suspendCoroutine<String> { continuation ->
                        elem.getSnapshotUrl(object : V2TIMValueCallback<String> {
                            // Both video getters raise the same message text, so a thrown
                            // exception does not say which of the two URLs failed.
                            override fun onError(code: Int, desc: String?) {
                                continuation.resumeWithException(
                                    Exception("获取视频地址失败，错误码：$code，错误信息：$desc")
                                )
                            }

                            override fun onSuccess(p0: String) {
                                continuation.resume(p0)
                            }
                        })
                    }
                } ?: "",
                // 视频
                videoUrl = videoElem?.let { elem ->
                    suspendCoroutine<String> { continuation ->
                        elem.getVideoUrl(object : V2TIMValueCallback<String> {
                            override fun onError(code: Int, desc: String?) {
                                continuation.resumeWithException(
                                    Exception("获取视频地址失败，错误码：$code，错误信息：$desc")
                                )
                            }

                            override fun onSuccess(p0: String) {
                                continuation.resume(p0)
                            }
                        })
                    }
                } ?: "",
                // 视频宽高
                videoWidth = videoElem?.snapshotWidth,
                videoHeight = videoElem?.snapshotHeight,
            )

        else -> {
            // Any other element type falls back to a text DTO, whose text is "" unless the message
            // carries a text element.
            IMTextMessageDto(
                status = this,
                date = timestamp * 1000,
                isSelf = isSelf,
                faceUrl = faceUrl,
                sender = sender,
                userID = userID,
                isRead = isRead,
                isPeerRead = isPeerRead,
                text = textElem?.text ?: "",
            )
        }
    }
}
