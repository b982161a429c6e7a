/*
 * Calls playResourceBar with the stored arguments, passing the stored changed value ORed with 1
 * and ignoring the incoming flags.
 */
package app.chat

import kotlin.jvm.internal.Lambda

class ChatInputBarWrapper(
    @JvmField val chatStateHolder: ChatViewModelDelegate,
    @JvmField val modifier: r0.h_2,
    @JvmField val changed: Int,
) : Lambda<Unit>(2), Function2<g0.g_2, Int, Unit> {
    override fun invoke(composer: g0.g_2, flags: Int) {
        playResourceBar(chatStateHolder, modifier, composer, changed or 1)
    }
}
