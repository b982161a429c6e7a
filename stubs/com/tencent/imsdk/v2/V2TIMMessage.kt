// Stand-in for the Tencent IM SDK's message (V2TIMMessage) and its elements, which no registry serves:
// what the app's converter (tim/convert/MessageConverter.kt) reads of a message, kept by the IM stand-in
// (IMServiceImpl_TX) for each message it holds. The media elements hand out their addresses through
// the SDK's callbacks, as the SDK fetches them.
package com.tencent.imsdk.v2

/** One message of a one-to-one conversation. */
class V2TIMMessage(
    /** One of the V2TIM_MSG_STATUS_ values. */
    var status: Int,
    /** One of the V2TIM_ELEM_TYPE_ values. */
    val elemType: Int,
    /** When it was sent, in seconds. */
    val timestamp: Long,
    /** Whether the signed-in user sent it. */
    val isSelf: Boolean,
    /** The sender's avatar. */
    val faceUrl: String?,
    /** The sender's user id. */
    val sender: String,
    /** The other user of the conversation. */
    val userID: String,
    /** Whether the signed-in user read it. */
    var isRead: Boolean,
    /** Whether the other user read it. */
    var isPeerRead: Boolean,
    val textElem: V2TIMTextElem? = null,
    val customElem: V2TIMCustomElem? = null,
    val imageElem: V2TIMImageElem? = null,
    val soundElem: V2TIMSoundElem? = null,
    val videoElem: V2TIMVideoElem? = null,
) {
    companion object {
        const val V2TIM_MSG_STATUS_SENDING = 1
        const val V2TIM_MSG_STATUS_SEND_SUCC = 2
        const val V2TIM_MSG_STATUS_SEND_FAIL = 3

        const val V2TIM_ELEM_TYPE_TEXT = 1
        const val V2TIM_ELEM_TYPE_CUSTOM = 2
        const val V2TIM_ELEM_TYPE_IMAGE = 3
        const val V2TIM_ELEM_TYPE_SOUND = 4
        const val V2TIM_ELEM_TYPE_VIDEO = 5
    }
}

/** The SDK's answer to an asynchronous call. */
interface V2TIMValueCallback<T> {
    fun onSuccess(p0: T)
    fun onError(code: Int, desc: String?)
}

class V2TIMTextElem(val text: String)

/** The app's own payload (gifts, call signalling ...). */
class V2TIMCustomElem(val data: ByteArray?)

class V2TIMImageElem(val imageList: List<V2TIMImage>) {
    class V2TIMImage(val url: String, val width: Int, val height: Int)
}

class V2TIMSoundElem(private val url: String, val duration: Int) {
    /** The sound's address. */
    fun getUrl(callback: V2TIMValueCallback<String>) = callback.onSuccess(url)
}

class V2TIMVideoElem(
    private val videoUrl: String,
    private val snapshotUrl: String,
    val snapshotWidth: Int,
    val snapshotHeight: Int,
) {
    /** The video's address. */
    fun getVideoUrl(callback: V2TIMValueCallback<String>) = callback.onSuccess(videoUrl)

    /** The cover's address. */
    fun getSnapshotUrl(callback: V2TIMValueCallback<String>) = callback.onSuccess(snapshotUrl)
}
