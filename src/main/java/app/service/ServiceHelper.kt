/*
 * Holds two helpers. One passes the local name of the attribute at an index to l8.i_2.f_2.a and
 * returns the ordinal of the result. The other calls composer.t(), then runs four FlowUtils.update
 * calls, and finally calls composer.h() before wrapping updaterComposer in x1_2.
 */
package app.service

import androidx.compose.ui.platform.h2_2
import com.xiaojinzi.support.ktx.FlowUtils
import g0.*
import g0.g_2
import g0.x1_2
import org.xml.sax.Attributes

object ServiceHelper {
    fun attributeOrdinal(attributes: Attributes, index: Int): Int {
        return l8.i_2.f_2.a(attributes.getLocalName(index)).ordinal
    }

    /**
     * 设置布局节点的测量策略、密度、布局方向和视图配置
     */
    fun updateLayoutNode(
        composer: g_2,
        policyComposer: g_2, measurePolicy: k1.y_2, setMeasurePolicy: m1.a_2.a_3.c,
        densityComposer: g_2, density: h2.b_2, setDensity: m1.a_2.a_3.a,
        directionComposer: g_2, layoutDirection: h2.j_2, setLayoutDirection: m1.a_2.a_3.b,
        configurationComposer: g_2, viewConfiguration: h2_2, setViewConfiguration: m1.a_2.a_3.e,
        updaterComposer: g_2,
    ): x1_2<g_2> {
        // The four updates run in a fixed order (measure policy, density, layout direction, view
        // configuration), each with its own composer argument, all between composer.t() and
        // composer.h().
        composer.t()
        FlowUtils.update(policyComposer, measurePolicy, setMeasurePolicy)
        FlowUtils.update(densityComposer, density, setDensity)
        FlowUtils.update(directionComposer, layoutDirection, setLayoutDirection)
        FlowUtils.update(configurationComposer, viewConfiguration, setViewConfiguration)
        composer.h()
        return x1_2(updaterComposer)
    }
}
