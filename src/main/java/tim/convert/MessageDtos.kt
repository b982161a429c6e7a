/*
 * Builds each kind of message DTO (text, custom, image, voice and video) from the converter's
 * named values, passing them on by position in one fixed order: status, date, isSelf, faceUrl,
 * sender, userID, isRead and isPeerRead, then the kind's own payload. The five builders share that
 * head, so a change to the DTOs' common argument order has to be made in all of them.
 */
package tim.convert

import app.service.SendStatus
import com.xiaojinzi.module.base.service.IMCustomMessageDto
import com.xiaojinzi.module.base.service.IMImageMessageDto
import com.xiaojinzi.module.base.service.IMTextMessageDto
import com.xiaojinzi.module.base.service.IMVideoMessageDto
import com.xiaojinzi.module.base.service.IMVoiceMessageDto

// The app's message DTOs under the names the converter gives their fields, after the SDK's: the status,
// the date, the conversation's user (userID), whether the signed-in user (isRead) and the other side
// (isPeerRead) read it.

fun IMTextMessageDto(
    status: SendStatus, date: Long, isSelf: Boolean, faceUrl: String?, sender: String, userID: String,
    isRead: Boolean, isPeerRead: Boolean, text: String,
) = IMTextMessageDto(status, date, isSelf, faceUrl, sender, userID, isRead, isPeerRead, text)

/**
 * The custom kind's only payload is a data string that may be null.
 */
fun IMCustomMessageDto(
    status: SendStatus, date: Long, isSelf: Boolean, faceUrl: String?, sender: String, userID: String,
    isRead: Boolean, isPeerRead: Boolean, data: String?,
) = IMCustomMessageDto(status, date, isSelf, faceUrl, sender, userID, isRead, isPeerRead, data)

/**
 * Image payload: the URL, then a width and a height that may be null and are passed on as given.
 */
fun IMImageMessageDto(
    status: SendStatus, date: Long, isSelf: Boolean, faceUrl: String?, sender: String, userID: String,
    isRead: Boolean, isPeerRead: Boolean, imageUrl: String, imageWidth: Int?, imageHeight: Int?,
) = IMImageMessageDto(status, date, isSelf, faceUrl, sender, userID, isRead, isPeerRead, imageUrl, imageWidth, imageHeight)

/**
 * Voice payload: the audio URL and a duration that may be null.
 */
fun IMVoiceMessageDto(
    status: SendStatus, date: Long, isSelf: Boolean, faceUrl: String?, sender: String, userID: String,
    isRead: Boolean, isPeerRead: Boolean, audioUrl: String, audioDuration: Int?,
) = IMVoiceMessageDto(status, date, isSelf, faceUrl, sender, userID, isRead, isPeerRead, audioUrl, audioDuration)

/**
 * Video payload: the cover URL, the video URL, then a nullable width and height, in that order.
 */
fun IMVideoMessageDto(
    status: SendStatus, date: Long, isSelf: Boolean, faceUrl: String?, sender: String, userID: String,
    isRead: Boolean, isPeerRead: Boolean, videoCoverUrl: String, videoUrl: String, videoWidth: Int?, videoHeight: Int?,
) = IMVideoMessageDto(status, date, isSelf, faceUrl, sender, userID, isRead, isPeerRead, videoCoverUrl, videoUrl, videoWidth, videoHeight)
