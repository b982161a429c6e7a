/*
 * Composes one grid cell. It builds a clickable modifier that runs SelectItemAction for its item,
 * takes three values from composer slots, and passes them to an.c_2.u. That call returns a pair:
 * the first entry is the measure policy for k1.q_2.a, and the second is the callback that
 * SelectionItemContent calls when callStore.b changes. The semantics value is shared between
 * SemanticsApplier and an.c_2.u.
 */
package app.imageselect.ui

import android.content.Context
import androidx.fragment.app.x0_2
import com.xiaojinzi.module.support.module.image_select.domain.CombineImageOrVideoItemDTO
import g0.*
import k2.*
import r0.*
import g0.g_2
import g0.j2_2
import g0.v0_2
import k1.y_2
import k2.c0_2
import s1.x_2
import v.o1_2
import z0.c_2

/**
 * 选择图片的包装器
 */
class SelectionItemWrapper(
    private val viewModel: ImageSelectViewModel,
    private val context: Context,
    private val item: CombineImageOrVideoItemDTO,
    private val textStyle: x_2,
    private val selectedIcon: c_2,
    private val unselectedIcon: c_2,
    private val showBadge: j2_2<Boolean>,
) : (x.s_2, g_2, Int) -> Unit {

    override fun invoke(itemScope: x.s_2, composer: g_2, changed: Int) {
        // The body is skipped only when (changed & 0x51) equals 0x10 and composer.s() is true. For
        // example, changed 0x12 gives 0x10 and can skip, while 0x11 gives 0x11 and always
        // composes.
        if ((changed and 0x51 xor 0x10) == 0 && composer.s()) {
            composer.z()
        } else {
            val clickableModifier = s.s_2.d(
                f1.c_2.t(o1_2.h(r0.h_2.a_2.b, 1.0f), 1.0f), false,
                SelectItemAction(viewModel, context, item), 7
            )
            val inset = 1f
            val modifier = e.a_2.m0(clickableModifier, inset, inset)
            // Values are remembered across recompositions and created only when the slot is empty.
            val rememberedState = g0.h_2.b(composer, -270267587, -3687241)
            val empty = g_2.a_2.b
            val state = if (rememberedState === empty) a1.i_2.g(composer) else rememberedState
            composer.K()
            // The three values are read with composer.f() in a fixed order (semantics value,
            // scope, boolean state). Reordering these blocks would give a read a value that was
            // stored for another.
            val semanticsState = state as c0_2
            composer.e(-3687241)
            val rememberedScope = composer.f()
            val scope = if (rememberedScope === empty) x0_2.c(composer) else rememberedScope
            composer.K()
            val callStore = scope as k2.n_2
            composer.e(-3687241)
            // Like the two values above (a1.i_2.g and x0_2.c keep theirs in the slot), this one is
            // written back with composer.E, so later passes reuse it.
            var remeasureState: Any? = composer.f()
            if (remeasureState === empty) {
                // The boolean state starts at false only when its slot is empty, and later passes
                // reuse the stored object.
                remeasureState = r6.b_2.N(false)
                composer.E(remeasureState)
            }
            composer.K()
            // The casts below expect a pair whose first entry is a y_2 and whose second entry is a
            // no-argument function. Any other type throws ClassCastException.
            val policy = an.c_2.u(callStore, remeasureState as v0_2<Boolean>, semanticsState, composer)
            val measurePolicy = policy.first as y_2
            val onLayoutChanged = policy.second as () -> Unit
            // The same semanticsState object goes to SemanticsApplier here and was passed to
            // an.c_2.u above.
            k1.q_2.a(
                q1.p_2.a(modifier, false, SemanticsApplier(semanticsState)),
                e.a_2.Q(
                    composer, -819894182,
                    SelectionItemContent(
                        callStore, onLayoutChanged, item, textStyle, selectedIcon, unselectedIcon,
                        showBadge = showBadge,
                    )
                ) as (g_2, Int) -> Unit,
                measurePolicy, composer, 48, 0
            )
            composer.K()
        }
    }
}
