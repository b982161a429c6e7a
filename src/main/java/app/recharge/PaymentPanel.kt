/*
 * Renders a full-height mask column whose weighted spacer pushes a rounded payment panel to the
 * bottom, with an Alipay row and a WeChat Pay row that each show an icon and a label. Taps go
 * through action objects: MaskClickAction on the mask, PanelClickAction on the panel, and
 * AliPayAction or WxPayAction, built from state and context, on each row. Every layout node
 * follows one sequence on composer: a check on composer.u(), composer.r(), a composer.l() branch,
 * the four node values written with their setters, then the materializer. The closing run at the
 * end must stay matched to the nodes and groups opened above.
 */
package app.recharge

import android.content.Context
import androidx.compose.ui.platform.h2_2
import androidx.compose.ui.platform.s0_2
import androidx.fragment.app.x0_2
import com.xiaojinzi.support.ktx.h0_2
import e0.v6_2
import e0.y6_2
import e0.z6_2
import g0.*
import r0.*
import s1.a
import theme.AlipayButtonBackground
import theme.MaskBackground
import theme.WechatPayButtonBackground
import v.h1_2
import v.o1_2
import v.w0_2

class PaymentPanel(
    val state: AuditionPresenter,
    val context: Context,
) : Function3<q.d_2, g0.g_2, Int, Unit> {


    override fun invoke(scope: q.d_2, composer: g0.g_2, composeState: Int) {
        // Every modifier chain below starts again from this value rather than from an earlier
        // chain.
        val modifier = r0.h_2.a_2.b
        // Full-screen mask column
        val maskModifier = e.b_2.j(
            io.a_2.c(o1_2.f(o1_2.h(modifier, 1.0f)), false, MaskClickAction(state), 7),
            MaskBackground,
        )
        composer.e(-483455358)
        val topArrangement = v.d_2.d
        // topArrangement is read once here and reused for the panel column through panelPolicy.
        val maskPolicy = v.q_2.a(topArrangement, r0.a_2.a_3.n, composer)
        composer.e(-1323940314)
        // These three locals are read again for the panel and for each row, and every node casts
        // its own value from composer.F instead of reusing the mask's.
        val localDensity = s0_2.e_4
        val maskDensity = composer.F(localDensity) as h2.b_2
        val localLayoutDirection = s0_2.k_3
        val maskLayoutDirection = composer.F(localLayoutDirection) as h2.j_2
        val localViewConfiguration = s0_2.o_2
        val maskViewConfiguration = composer.F(localViewConfiguration) as h2_2
        val nodeFactory = m1.a_2.a_3.b_4
        val maskMaterializer = k1.q_2.b(maskModifier)
        // The same guard comes before every node: when composer.u() is not a g0.d_2, e.a_2.c0()
        // runs and a NullPointerException ends invoke.
        if (composer.u() !is g0.d_2) {
            e.a_2.c0()
            throw NullPointerException()
        }
        composer.r()
        // Every node takes the same two-way branch on composer.l(), using the single nodeFactory
        // read above.
        if (composer.l()) {
            composer.v(nodeFactory)
        } else {
            composer.D()
        }
        composer.t()
        val setMeasurePolicy = m1.a_2.a_3.e_4
        // The four node values are written in a fixed order (policy, density, layout direction,
        // view configuration), each with its setter; later nodes pass the same pairs in the same
        // order to an.n_2.b.
        h0_2.o(composer, maskPolicy, setMeasurePolicy)
        val setDensity = m1.a_2.a_3.d_4
        h0_2.o(composer, maskDensity, setDensity)
        val setLayoutDirection = m1.a_2.a_3.f
        h0_2.o(composer, maskLayoutDirection, setLayoutDirection)
        val setViewConfiguration = m1.a_2.a_3.g
        // be.i_2.b takes the last pair, view configuration and its setter, and returns the value
        // handed to maskMaterializer.
        val maskUpdater = be.i_2.b(composer, maskViewConfiguration, setViewConfiguration, composer)
        maskMaterializer(maskUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-1163856341)
        // Guards the weight given to w0_2 below. The two 1.0f literals go together, and the weight
        // must stay above zero or this throws.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // Weighted spacer pushes the panel to the bottom
        e.b_2.f(w0_2(1.0f, true), composer, 0)

        // Payment options panel
        val cornerRadius = 15f
        // The chain applies full width, then the shape from cornerRadius, then PanelClickAction.
        // PanelClickAction is passed as a value rather than constructed, so it holds no reference
        // to state.
        val panelShapedModifier = io.a_2.c(
            f1.c_2.x(o1_2.s(o1_2.h(modifier, 1.0f)), b0.i_2.d(cornerRadius, cornerRadius, 0.0f, 12)),
            false,
            PanelClickAction,
            7,
        )
        // Used both as the panel background and as the label color in alipayStyle and wechatStyle.
        val panelColor = w0.t_2.d
        val panelModifier = e.a_2.h0(e.b_2.j(panelShapedModifier, panelColor))
        // x0_2.b receives the same two integers that the mask column passes to composer.e
        // separately, with r0.a_2.a_3.o in place of the mask's r0.a_2.a_3.n.
        val panelPolicy = x0_2.b(composer, -483455358, topArrangement, r0.a_2.a_3.o, composer, -1323940314)
        val panelDensity = composer.F(localDensity) as h2.b_2
        val panelLayoutDirection = composer.F(localLayoutDirection) as h2.j_2
        val panelViewConfiguration = composer.F(localViewConfiguration) as h2_2
        val panelMaterializer = k1.q_2.b(panelModifier)
        if (composer.u() !is g0.d_2) {
            e.a_2.c0()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.v(nodeFactory)
        } else {
            composer.D()
        }
        // This one call replaces the four separate writes done for the mask. The argument order
        // pairs each value with its setter, and both payment rows use the same form.
        val panelUpdater = an.n_2.b(
            composer, composer, panelPolicy, setMeasurePolicy, composer, panelDensity, setDensity,
            composer, panelLayoutDirection, setLayoutDirection, composer, panelViewConfiguration,
            setViewConfiguration, composer,
        )
        panelMaterializer(panelUpdater, composer, 0)
        composer.e(2058660585)
        composer.e(-1163856341)
        // iconSize sets both this top gap and the size of each payment icon.
        val iconSize = 20f
        e.b_2.f(o1_2.j(modifier, iconSize), composer, 0)

        // Alipay row
        val buttonHorizontalPadding = 48f
        val noPadding = 0f
        val alipayBackground = e.b_2.j(
            s.s_2.d(
                io.a_2.a(o1_2.s(o1_2.i(e.a_2.m0(modifier, buttonHorizontalPadding, noPadding)))),
                false,
                AliPayAction(state, context),
                7,
            ),
            AlipayButtonBackground,
        )
        val buttonVerticalPadding = 10f
        val alipayModifier = e.a_2.m0(alipayBackground, noPadding, buttonVerticalPadding)
        // centerVertically and centerArrangement serve both payment rows.
        val centerVertically = r0.a_2.a_3.l
        val centerArrangement = v.d_2.f
        composer.e(693286680)
        val alipayPolicy = h1_2.a(centerArrangement, centerVertically, composer)
        composer.e(-1323940314)
        val alipayDensity = composer.F(localDensity) as h2.b_2
        val alipayLayoutDirection = composer.F(localLayoutDirection) as h2.j_2
        val alipayViewConfiguration = composer.F(localViewConfiguration) as h2_2
        val alipayMaterializer = k1.q_2.b(alipayModifier)
        if (composer.u() !is g0.d_2) {
            e.a_2.c0()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.v(nodeFactory)
        } else {
            composer.D()
        }
        val alipayUpdater = an.n_2.b(
            composer, composer, alipayPolicy, setMeasurePolicy, composer, alipayDensity, setDensity,
            composer, alipayLayoutDirection, setLayoutDirection, composer, alipayViewConfiguration,
            setViewConfiguration, composer,
        )
        alipayMaterializer(alipayUpdater, composer, 0)
        // a1.i_2.h takes two integers alongside modifier and iconSize and returns the icon's
        // modifier; the WeChat row makes the identical call.
        val alipayIconModifier = a1.i_2.h(composer, 2058660585, -678309503, modifier, iconSize)
        s.o1_2.a(
            f1.c_2.V(com.hh.emo.R.drawable.res_alipay2, composer), null, alipayIconModifier, null, null,
            0.0f, null, composer, 56, 120,
        )
        val iconTextSpacing = 5f
        // be.h1_2.d receives the 5f spacing and the string resource, and returns the label text
        // passed to v6_2.c.
        val alipayText = be.h1_2.d(modifier, iconTextSpacing, composer, 0, com.hh.emo.R.string.res_str_alipay_pay, composer)
        val localTypography = z6_2.a_5
        // Starts from the button style in the typography read through localTypography and swaps in
        // panelColor.
        val alipayStyle = s1.x_2.a(
            (composer.F(localTypography) as y6_2).button, panelColor, 0L, null, null, 0L, null, null, 0L, 262142,
        )
        v6_2.c(
            alipayText, null, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null,
            alipayStyle, composer, 0, 0, 32254,
        )
        be.j_2.e(composer)
        // The gap between the two rows is 24f, against 36f after the last row.
        e.b_2.f(o1_2.j(modifier, 24f), composer, 0)

        // WeChat Pay row
        val wechatModifier = e.a_2.m0(
            e.b_2.j(
                s.s_2.d(
                    io.a_2.a(o1_2.s(o1_2.i(e.a_2.m0(modifier, buttonHorizontalPadding, noPadding)))),
                    false,
                    WxPayAction(state, context),
                    7,
                ),
                WechatPayButtonBackground,
            ),
            noPadding,
            buttonVerticalPadding,
        )
        composer.e(693286680)
        val wechatPolicy = h1_2.a(centerArrangement, centerVertically, composer)
        composer.e(-1323940314)
        val wechatDensity = composer.F(localDensity) as h2.b_2
        val wechatLayoutDirection = composer.F(localLayoutDirection) as h2.j_2
        val wechatViewConfiguration = composer.F(localViewConfiguration) as h2_2
        val wechatMaterializer = k1.q_2.b(wechatModifier)
        if (composer.u() !is g0.d_2) {
            e.a_2.c0()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.v(nodeFactory)
        } else {
            composer.D()
        }
        val wechatUpdater = an.n_2.b(
            composer, composer, wechatPolicy, setMeasurePolicy, composer, wechatDensity, setDensity,
            composer, wechatLayoutDirection, setLayoutDirection, composer, wechatViewConfiguration,
            setViewConfiguration, composer,
        )
        wechatMaterializer(wechatUpdater, composer, 0)
        val wechatIconModifier = a1.i_2.h(composer, 2058660585, -678309503, modifier, iconSize)
        s.o1_2.a(
            f1.c_2.V(com.hh.emo.R.drawable.res_wechat4, composer), null, wechatIconModifier, null, null,
            0.0f, null, composer, 56, 120,
        )
        val wechatText = be.h1_2.d(modifier, iconTextSpacing, composer, 0, com.hh.emo.R.string.res_str_wx_pay, composer)
        val wechatStyle = s1.x_2.a(
            (composer.F(localTypography) as y6_2).button, panelColor, 0L, null, null, 0L, null, null, 0L, 262142,
        )
        v6_2.c(
            wechatText, null, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null,
            wechatStyle, composer, 0, 0, 32254,
        )
        be.j_2.e(composer)
        e.b_2.f(o1_2.j(modifier, 36f), composer, 0)

        // Close the panel column and the mask column
        composer.K()
        // Counting the call just above, this is a run of eight composer.K and two composer.L calls
        // in a fixed order. Adding or removing a node or group above means changing this run with
        // it.
        composer.K()
        composer.L()
        composer.K()
        composer.K()
        composer.K()
        composer.K()
        composer.L()
        composer.K()
        composer.K()
    }


}
