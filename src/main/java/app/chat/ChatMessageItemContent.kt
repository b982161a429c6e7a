/*
 * Renders one chat message by its runtime type, choosing one of six bubble composables: text,
 * image, video, voice, video call or gift. Every branch opens with composer.e under its own key
 * and closes with composer.K, and this includes the empty branch for unmatched types. Each bubble
 * gets the message, the values from getInputText and getPendingText, and the user id and icon URL
 * from currentUserInfo. Only the text bubble also gets emojiMap.value, which supplies the emoji
 * that its inline placeholders need.
 */
package app.chat

import g0.*
import r0.*

import chatitem.ChatGiftMessageItem
import chatitem.ChatImageMessageItem
import chatitem.ChatStringMessageItem
import chatitem.ChatVideoCallMessageItem
import chatitem.ChatVideoMessageItem
import chatitem.ChatVoiceMessageItem
import com.hh.emo.chat.module.chat.view.ChatGiftMessageVo
import com.hh.emo.chat.module.chat.view.ChatImageMessageVo
import com.hh.emo.chat.module.chat.view.ChatMessageVo
import com.hh.emo.chat.module.chat.view.ChatStringMessageVo
import com.hh.emo.chat.module.chat.view.ChatVideoCallMessageVo
import com.hh.emo.chat.module.chat.view.ChatVideoMessageVo
import com.hh.emo.chat.module.chat.view.ChatVoiceMessageVo
import com.hh.emo.lib.res.user.UserInfoResDto
import e0.p3_2
import g0.j2_2
import kotlin.jvm.internal.Lambda

/**
 * 按消息类型分发到对应的消息气泡
 */
class ChatMessageItemContent(
    @JvmField val message: ChatMessageVo,
    @JvmField val selfNickname: j2_2<String>,
    @JvmField val userInfo: j2_2<UserInfoResDto>,
    @JvmField val peerNickname: j2_2<String>,
    @JvmField val emojiMap: j2_2<Map<String, c0.l0_2>>,
) : Lambda<Unit>(3), Function3<w.g_2, g0.g_2, Int, Unit> {
    override fun invoke(itemScope: w.g_2, composer: g0.g_2, changed: Int) {
        // (changed and 0x51) xor 0x10 is zero only when the masked bits are exactly 0x10. For
        // example, changed=0x10 or 0x12 both give 0, and then composer.z() runs alone if
        // composer.s() is true. changed=0x11 gives 1, so the dispatch below always runs.
        if ((changed and 0x51 xor 0x10) == 0 && composer.s()) {
            composer.z()
            return
        }
        when (message) {
            is ChatStringMessageVo -> {
                composer.e(1132105460)
                val modifier = e.a_2.m0(r0.h_2.a_2.b, 12f, 6f)
                val a1 = com.xiaojinzi.support.ktx.n_2.a
                // currentUserInfo() is called separately for the id and for the icon URL; if it
                // returns null, both arguments become null through ?. instead of the call
                // throwing.
                ChatStringMessageItem(
                    modifier,
                    message,
                    selfNickname.getInputText(),
                    userInfo.currentUserInfo()?.userId,
                    peerNickname.getPendingText(),
                    userInfo.currentUserInfo()?.userIconUrl,
                    emojiMap.value,
                    composer,
                    2097216,
                    0,
                )
                composer.K()
            }

            is ChatImageMessageVo -> {
                composer.e(1132106345)
                // Only the image bubble wraps the 12 and 6 m0 result with f1.c_2.x, using the
                // small field of the value that composer.F reads from p3_2.a_5.
                val modifier = f1.c_2.x(e.a_2.m0(r0.h_2.a_2.b, 12f, 6f), composer.F(p3_2.a_5).small)
                val a1 = com.xiaojinzi.support.ktx.n_2.a
                ChatImageMessageItem(
                    modifier,
                    message,
                    selfNickname.getInputText(),
                    userInfo.currentUserInfo()?.userId,
                    peerNickname.getPendingText(),
                    userInfo.currentUserInfo()?.userIconUrl,
                    composer,
                    64,
                    0,
                )
                composer.K()
            }

            is ChatVideoMessageVo -> {
                composer.e(1132107238)
                val modifier = e.a_2.m0(r0.h_2.a_2.b, 12f, 6f)
                val a1 = com.xiaojinzi.support.ktx.n_2.a
                ChatVideoMessageItem(
                    modifier,
                    message,
                    selfNickname.getInputText(),
                    userInfo.currentUserInfo()?.userId,
                    peerNickname.getPendingText(),
                    userInfo.currentUserInfo()?.userIconUrl,
                    composer,
                    64,
                    0,
                )
                composer.K()
            }

            is ChatVoiceMessageVo -> {
                composer.e(1132108041)
                val modifier = e.a_2.m0(r0.h_2.a_2.b, 12f, 6f)
                val a1 = com.xiaojinzi.support.ktx.n_2.a
                ChatVoiceMessageItem(
                    modifier,
                    message,
                    selfNickname.getInputText(),
                    userInfo.currentUserInfo()?.userId,
                    peerNickname.getPendingText(),
                    userInfo.currentUserInfo()?.userIconUrl,
                    composer,
                    64,
                    0,
                )
                composer.K()
            }

            is ChatVideoCallMessageVo -> {
                composer.e(1132108848)
                val modifier = e.a_2.m0(r0.h_2.a_2.b, 12f, 6f)
                val a1 = com.xiaojinzi.support.ktx.n_2.a
                // The video call bubble is the only one that also receives the whole
                // currentUserInfo() result, which may be null, ahead of the id and icon URL.
                ChatVideoCallMessageItem(
                    modifier,
                    message,
                    userInfo.currentUserInfo(),
                    selfNickname.getInputText(),
                    userInfo.currentUserInfo()?.userId,
                    peerNickname.getPendingText(),
                    userInfo.currentUserInfo()?.userIconUrl,
                    composer,
                    576,
                    0,
                )
                composer.K()
            }

            is ChatGiftMessageVo -> {
                composer.e(1132109723)
                val modifier = e.a_2.m0(r0.h_2.a_2.b, 12f, 6f)
                val a1 = com.xiaojinzi.support.ktx.n_2.a
                ChatGiftMessageItem(
                    modifier,
                    message,
                    selfNickname.getInputText(),
                    userInfo.currentUserInfo()?.userId,
                    peerNickname.getPendingText(),
                    userInfo.currentUserInfo()?.userIconUrl,
                    composer,
                    64,
                    0,
                )
                composer.K()
            }

            else -> {
                // A message of any other subtype draws nothing, but it still goes through the same
                // e and K pairing as the other branches.
                composer.e(1132110497)
                composer.K()
            }
        }
    }
}
