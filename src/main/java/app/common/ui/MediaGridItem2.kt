/*
 * Builds one grid item for a VideoOrImageSelectResultDto as a four-argument function object.
 * invoke derives a modifier, then gets a measurer, a layout scope and a Boolean state through the
 * composer. It feeds all three to ContentSetter.rememberMeasurePolicy and passes the returned
 * policy to k1.q_2.a, along with a content lambda wrapping MediaGridItemContent and the modifier
 * joined with MediaGridItemSemantics(measurer) by q1.p_2.a. The constructor's viewModel is only
 * forwarded into MediaGridItemContent.
 */
package app.common.ui

import androidx.fragment.app.x0_2
import app.service.ContentSetter
import com.xiaojinzi.lib.res.dto.VideoOrImageSelectResultDto
import e0.o3_2
import e0.p3_2
import g0.g_2
import g0.v0_2
import v.o1_2

class MediaGridItem(private val viewModel: AuditionPresenter) : (v.k_2, VideoOrImageSelectResultDto, g_2, Int) -> Unit {

    override fun invoke(scope: v.k_2, item: VideoOrImageSelectResultDto, composer: g_2, changed: Int) {
        val modifier = f1.c_2.x(o1_2.n(r0.h_2.a_2.b, 90), (composer.F(p3_2.a_5) as o3_2).a)
        // Each remembered value is read from the composer and created on first composition
        val rememberedMeasurer = g0.h_2.b(composer, -270267587, -3687241)
        val empty = g_2.a_2.b
        val measurerValue = if (rememberedMeasurer === empty) a1.i_2.g(composer) else rememberedMeasurer
        composer.K()
        val measurer = measurerValue as k2.c0_2
        composer.e(-3687241)
        val rememberedScope = composer.f()
        val scopeValue = if (rememberedScope === empty) x0_2.c(composer) else rememberedScope
        composer.K()
        val layoutScope = scopeValue as k2.n_2
        composer.e(-3687241)
        var remeasureState = composer.f()
        // Only this third value is written back through composer.E after it is created; the
        // measurer and scope are not.
        if (remeasureState === empty) {
            remeasureState = r6.b_2.N(false)
            composer.E(remeasureState)
        }
        composer.K()
        val measureResult = ContentSetter.rememberMeasurePolicy(layoutScope, remeasureState as v0_2<Boolean>, measurer, composer)
        val measurePolicy = measureResult.first
        val onHelpersChanged = measureResult.second
        k1.q_2.a(
            q1.p_2.a(modifier, false, MediaGridItemSemantics(measurer)),
            e.a_2.Q(composer, -819894182, MediaGridItemContent(layoutScope, onHelpersChanged, item, viewModel)),
            measurePolicy,
            composer,
            48,
            0
        )
        composer.K()
    }
}
