/*
 * Sets up the emoji panel's constraint layout at full width and a height of 226, and gives it
 * ChatInputBarContent as its content. The measurer, the scope and a flag that starts as false are
 * each kept across passes in the same way: composer.f() is compared with the empty sentinel, and a
 * new value is made only on a match. an.c_2.u combines the scope, the flag and the measurer into
 * the measure policy and into the callback that ChatInputBarContent runs when the scope's b value
 * changes.
 */
package app.chat

import g0.*
import r0.*

import com.hh.emo.chat.module.chat.domain.EmojiDTO
import g0.j2_2
import kotlin.jvm.internal.Lambda

class EmojiPanelVisibility(
    @JvmField val emojiList: j2_2<List<EmojiDTO>>,
    @JvmField val chatState: ChatViewModelDelegate,
) : Lambda<Unit>(3), Function3<q.d_2, g0.g_2, Int, Unit> {
    override fun invoke(
        visibilityScope: q.d_2,
        composer: g0.g_2,
        intValue: Int,
    ) {
        val modifier = v.o1_2.j(v.o1_2.h(r0.h_2.a_2.b, 1.0f), 226f)
        val a2 = com.xiaojinzi.support.ktx.n_2.a
        val emojiList = this.emojiList
        val chatState = this.chatState

        // 依次 remember Measurer、ConstraintLayoutScope 和布局刷新标记
        val rememberedMeasurer = g0.h_2.b(composer, -270267587, -3687241)
        val empty = g0.g_2.a_2.b
        val measurerValue = if (rememberedMeasurer === empty) a1.i_2.g(composer) else rememberedMeasurer
        composer.K()
        val measurer = measurerValue as k2.c0_2
        composer.e(-3687241)
        val rememberedScope = composer.f()
        val scopeValue = if (rememberedScope === empty) androidx.fragment.app.x0_2.c(composer) else rememberedScope
        composer.K()
        val scope = scopeValue as k2.n_2
        composer.e(-3687241)
        var remeasureState = composer.f()
        // The new flag is stored with composer.E, so later passes read the existing flag back
        // instead of making another one.
        if (remeasureState === empty) {
            remeasureState = r6.b_2.N(false)
            composer.E(remeasureState)
        }
        composer.K()

        val measureResult = an.c_2.u(scope, remeasureState as g0.v0_2<Boolean>, measurer, composer)
        val measurePolicy = measureResult.first
        val onHelpersChanged = measureResult.second
        // The same scope object is passed to ChatInputBarContent as listState, so measuring and
        // content work on one shared instance.
        k1.q_2.a(
            q1.p_2.a(modifier, false, MeasurerSemantics(measurer)),
            e.a_2.Q(composer, -819894182, ChatInputBarContent(scope, onHelpersChanged, emojiList, chatState)),
            measurePolicy,
            composer,
            48,
            0
        )
        composer.K()
    }
}
