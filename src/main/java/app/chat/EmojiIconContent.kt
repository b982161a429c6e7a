/*
 * Draws one emoji image: the drawable emoji.imageRsd is loaded through f1.c_2.V and drawn by
 * s.o1_2.a with the v.o1_2.g modifier. The String argument is not used, and only the flag check
 * decides whether anything is drawn.
 */
package app.chat

import g0.*
import r0.*

import com.hh.emo.chat.module.chat.domain.EmojiDTO
import kotlin.jvm.internal.Lambda

class EmojiIconContent(
    @JvmField val emoji: EmojiDTO,
) : Lambda<Unit>(3), Function3<String, g0.g_2, Int, Unit> {
    override fun invoke(it: String, composer: g0.g_2, flags: Int) {
        if ((flags and 0x51 xor 0x10) == 0 && composer.s()) {
            composer.z()
        } else {
            val modifier = v.o1_2.g(r0.h_2.a_2.b)
            val a1 = com.xiaojinzi.support.ktx.n_2.a
            s.o1_2.a(f1.c_2.V(emoji.imageRsd, composer), null, modifier, null, null, 0.0f, null, composer, 56, 120)
        }
    }
}
