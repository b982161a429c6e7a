/*
 * Combines release, both say-hello use cases and an unread counter into one contract.
 */
package chat.domain

import app.mvvm.Releasable
import com.xiaojinzi.support.ktx.a0_2
import sayhello.voice.SayHelloTextUseCase
import sayhello.voice.SayHelloVoiceUseCase

interface ChatUnreadSource: Releasable, SayHelloTextUseCase, SayHelloVoiceUseCase {
    val unreadCount: a0_2<Int>
}
