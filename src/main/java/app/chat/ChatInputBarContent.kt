/*
 * Emits the emoji panel body inside the constraint scope it receives: an emoji grid placed by
 * EmojiListConstraints and a delete icon placed by DeleteButtonConstraints. The grid shows
 * itemsState.value with EmojiGridItemContent as its item content, and a click on the delete area
 * runs EmojiDeleteClick; both get the same chatStateHolder. The scope's b value is read before
 * listState.j() and compared again after the icon is emitted, so a change during this pass runs
 * onDismiss.
 */
package app.chat

import g0.*
import r0.*
import k2.*

import androidx.compose.ui.platform.h2_2
import com.hh.emo.chat.module.chat.domain.EmojiDTO
import g0.j2_2
import kotlin.jvm.internal.Lambda

/**
 * 表情面板内容：表情网格 + 删除按钮（ConstraintLayout 布局）
 */
class ChatInputBarContent(
    @JvmField val listState: k2.n_2,
    @JvmField val onDismiss: Function0<*>,
    @JvmField val itemsState: j2_2<List<EmojiDTO>>,
    @JvmField val chatStateHolder: ChatViewModelDelegate,
) : Lambda<Unit>(2), Function2<g0.g_2, Int, Unit> {
    override fun invoke(composer: g0.g_2, changed: Int) {
        // Worked check: changed=2 gives (2 and 0xb) xor 2 = 0, so when composer.s() is true
        // composer.z() is the only call; changed=3 gives 3 xor 2 = 1, so the body always runs.
        if ((changed and 0xb xor 2) == 0 && composer.s()) {
            composer.z()
        } else {
            val scope = listState
            val helpersHashCode = scope.b
            scope.j()
            val refs = listState.i()
            val gridRef = refs.a()
            val deleteRef = refs.d()
            val modifierCompanion = r0.h_2.a_2.b
            val gridBase = gr.o0_2.i(listState.g(modifierCompanion, gridRef, EmojiListConstraints), gr.o0_2.d(composer), 14)
            val zeroDp = 0f
            val twelveDp = 12f
            // The grid gets 0 and 12 through m0, then 34 as the fourth float of p0.
            val gridModifier = e.a_2.p0(e.a_2.m0(gridBase, zeroDp, twelveDp), 0.0f, 0.0f, 0.0f, 34f, 7)
            val a1 = com.xiaojinzi.support.ktx.n_2.a
            ho.d_2.a(
                gridModifier, itemsState.value, zeroDp, twelveDp, 7, null, null, null, null, null,
                e.a_2.Q(composer, -819860880, EmojiGridItemContent(chatStateHolder)), composer, 28096, 6, 992
            )
            val deleteBase = s.i_2.a(listState.g(modifierCompanion, deleteRef, DeleteButtonConstraints), 1f, dn.a_2.A, b0.i_2.a)
            // The click handler is attached to the constrained base first, and the final m0 with
            // 16 and 7 wraps it afterwards.
            val deleteModifier = e.a_2.m0(
                io.a_2.c(e.b_2.j(deleteBase, w0.t_2.d), false, EmojiDeleteClick(chatStateHolder), 7),
                16f,
                7f
            )

            // 删除按钮外层 Box 的布局节点
            composer.e(733328855)
            val measurePolicy = v.i_2.d(r0.a_2.a_3.b, false, composer)
            composer.e(-1323940314)
            val density: h2.b_2 = composer.F(androidx.compose.ui.platform.s0_2.e_4)
            val layoutDirection: h2.j_2 = composer.F(androidx.compose.ui.platform.s0_2.k_3)
            val viewConfiguration: h2_2 = composer.F(androidx.compose.ui.platform.s0_2.o_2)
            val factory = m1.a_2.a_3.b_4
            val skippableContent = k1.q_2.b(deleteModifier)
            if (composer.u() !is g0.d_2) {
                e.a_2.c0()
            }
            composer.r()
            // composer.l() decides between handing the node factory to composer.v and calling
            // composer.D.
            if (composer.l()) {
                composer.v(factory)
            } else {
                composer.D()
            }
            composer.t()
            com.xiaojinzi.support.ktx.h0_2.o(composer, measurePolicy, m1.a_2.a_3.e_4)
            com.xiaojinzi.support.ktx.h0_2.o(composer, density, m1.a_2.a_3.d_4)
            com.xiaojinzi.support.ktx.h0_2.o(composer, layoutDirection, m1.a_2.a_3.f)
            val updater = LayoutNodeUpdater.setViewConfiguration(composer, viewConfiguration, m1.a_2.a_3.g, composer)
            skippableContent.invoke(updater, composer, 0)
            composer.e(2058660585)
            composer.e(-2137368960)
            // The delete icon is sized with 19 and the shared 12 value.
            val iconModifier = v.o1_2.o(modifierCompanion, 19f, twelveDp)
            s.o1_2.a(f1.c_2.V(com.hh.emo.R.drawable.res_delete5, composer), null, iconModifier, null, null, 0.0f, null, composer, 56, 120)
            LayoutGroupEnder.endLayout(composer)
            // onDismiss is the second value that EmojiPanelVisibility got from an.c_2.u.
            if (listState.b != helpersHashCode) onDismiss.invoke()
        }
    }
}
