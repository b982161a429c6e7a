/*
 * Draws the privacy consent sheet: an outer column with a sheet at its bottom, holding a title box
 * with a close icon, a row of two text links and an agree label on the theme's primary color. J
 * casts its four arguments, then either calls composer.z() or builds each container by the same
 * steps: open groups with e(...), call v() or D(), apply policy, density, layout direction and
 * view configuration, invoke the content with the updater, and close everything in reverse at the
 * end. CloseClick, Desc73Click, Desc74Click and AgreeAndContinueClick each receive the
 * constructor's context, while SheetClick takes none.
 */
package app.privacy

import g0.*
import r0.*
import android.content.Context
import androidx.compose.ui.platform.g1_2
import androidx.compose.ui.platform.h2_2
import androidx.compose.ui.platform.s0_2
import androidx.fragment.app.x0_2
import com.xiaojinzi.support.ktx.h0_2
import e0.o3_2
import e0.p3_2
import e0.s1_2
import e0.v6_2
import s.s_2
import s1.x_2
import v.h1_2
import v.o1_2
import v.w0_2
import w0.t_2
import yp.r_2
import zp.l_2
import java.util.Objects

/**
 * The context is held for the life of this object and passed to the click handlers, while vm
 * arrives with each call as the second argument.
 */
class PrivacyContent(
    val context: Context
) : l_2(4),
    r_2<Any?, Any?, Any?, Any?, Any?> {
    override fun J(
        o1: Any?,
        o2: Any?,
        o3: Any?,
        o4: Any?
    ): Any? {
        val scope = o1 as v.k_2
        val vm = o2 as AppUpdateViewModel
        val composer = o3 as g0.g_2
        val changed = (o4 as Number).toInt()
        zp.k_2.f(scope, "\$this\$CommonContentView")
        zp.k_2.f(vm, "vm")
        // Example: a changed value of 0x80 masks and xors to 0, so composer.s() decides between
        // z() and drawing; 0x81 or 0x280 leaves a nonzero result and always draws.
        if (((changed and 0x281) xor 0x80) == 0 && composer.s()) {
            composer.z()
        } else {
            // baseModifier is the starting point for most child modifiers below, so each child
            // chains from it rather than from fillModifier.
            val baseModifier = r0.h_2.a_2.b
            val fillModifier = o1_2.g(baseModifier)
            val supportKtxValue = com.xiaojinzi.support.ktx.n_2.a
            val screenContext = context
            composer.e(-483455358)
            val arrangement = v.d_2.a
            val topArrangement = v.d_2.d
            // The outer column's policy combines topArrangement with r0.a_2.a_3.n; the inner sheet
            // column later uses r0.a_2.a_3.o with the same arrangement.
            val columnPolicy = v.q_2.a(topArrangement, r0.a_2.a_3.n, composer)
            composer.e(-1323940314)
            val densityLocal = s0_2.e_4
            val density = composer.F(densityLocal) as h2.b_2
            val layoutDirectionLocal = s0_2.k_3
            val layoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val viewConfigurationLocal = s0_2.o_2
            val viewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            Objects.requireNonNull(m1.a_2.L)
            // nodeFactory is read once here and reused for the sheet, title box and row nodes.
            val nodeFactory = m1.a_2.a_3.b_4
            val columnContent = k1.q_2.b(fillModifier)
            // When composer.u() is not a g0.d_2, e.a_2.c0() is called and a NullPointerException
            // is thrown; each nested container repeats this check before building its node.
            if (composer.u() !is g0.d_2) {
                e.a_2.c0()
                throw NullPointerException()
            }
            composer.r()
            // v(nodeFactory) runs only when l() is true; otherwise D() is called and nodeFactory
            // goes unused.
            if (composer.l()) {
                composer.v(nodeFactory)
            } else {
                composer.D()
            }
            composer.t()
            val setMeasurePolicy = m1.a_2.a_3.e_4
            // Each h0_2.o call pairs a value with its setter from m1.a_2.a_3: policy with e_4,
            // density with d_4, layout direction with f. View configuration and setter g go
            // through be.i_2.b, which also returns the updater.
            h0_2.o(composer, columnPolicy, setMeasurePolicy)
            val setDensity = m1.a_2.a_3.d_4
            h0_2.o(composer, density, setDensity)
            val setLayoutDirection = m1.a_2.a_3.f
            h0_2.o(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration = m1.a_2.a_3.g
            val columnUpdater = be.i_2.b(composer, viewConfiguration, setViewConfiguration, composer)
            (columnContent as n0.b_2).z(columnUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-1163856341)
            if (!(1.0f > 0.0)) {
                val message = "invalid weight 1.0; must be greater than zero".toString()
                throw IllegalArgumentException(message)
            }
            val noInspectorInfo = g1_2.a_5
            val noInspectorInfo2 = g1_2.a_5
            // Weighted spacer pushes the sheet to the bottom
            e.b_2.f(w0_2(1.0f, true), composer, 0)
            // The sheet starts from baseModifier. Its shape takes the large entry of the o3_2 read
            // through p3_2.a_5 and replaces two slots with b0.d_2(zero). f1.c_2.x then applies
            // that shape before io.a_2.c attaches SheetClick.
            val sheetModifier = o1_2.s(o1_2.h(baseModifier, 1.0f))
            val shapes = (composer.F(p3_2.a_5) as o3_2).large
            val zero = 0f
            val bottomCorner = b0.d_2(zero)
            val sheetShapeModifier = io.a_2.c(
                f1.c_2.x(sheetModifier, b0.a_2.c(shapes, null, null, b0.d_2(zero), bottomCorner, 3, null)),
                false, SheetClick, 7
            )
            val colorCompanion = t_2.b
            val sheetColor = t_2.d
            // sheetColor is also the agree label's text color below, so changing it recolors both.
            val sheetBackground = e.b_2.j(sheetShapeModifier, sheetColor)
            // x0_2.b gets the composer with the same two numbers the outer column passed to e(),
            // plus topArrangement and r0.a_2.a_3.o.
            val innerColumnPolicy = x0_2.b(composer, -483455358, topArrangement, r0.a_2.a_3.o, composer, -1323940314)
            val innerDensity = composer.F(densityLocal) as h2.b_2
            val innerLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val innerViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            val innerColumnContent = k1.q_2.b(sheetBackground)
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
            // an.n_2.b takes all four values and their setters in one call, where the outer column
            // applied them one by one through h0_2.o and be.i_2.b.
            val innerUpdater = an.n_2.b(
                composer, composer, innerColumnPolicy, setMeasurePolicy, composer, innerDensity, setDensity,
                composer, innerLayoutDirection, setLayoutDirection, composer, innerViewConfiguration,
                setViewConfiguration, composer
            )
            (innerColumnContent as n0.b_2).z(innerUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-1163856341)
            val smallSpace = 2f
            val titleBoxModifier =
                e.a_2.m0(bb.p_2.g(baseModifier, smallSpace, composer, 0, baseModifier, 1.0f), 20f, zero)
            composer.e(733328855)
            // The title and the close icon share this box and differ only in alignment:
            // r0.a_2.a_3.f for the title and r0.a_2.a_3.g for the icon.
            val boxPolicy = v.i_2.d(r0.a_2.a_3.b, false, composer)
            composer.e(-1323940314)
            val boxDensity = composer.F(densityLocal) as h2.b_2
            val boxLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val boxViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            val boxContent = k1.q_2.b(titleBoxModifier)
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
            val boxUpdater = an.n_2.b(
                composer, composer, boxPolicy, setMeasurePolicy, composer, boxDensity, setDensity,
                composer, boxLayoutDirection, setLayoutDirection, composer, boxViewConfiguration,
                setViewConfiguration, composer
            )
            (boxContent as n0.b_2).z(boxUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-2137368960)
            val centerAlignment = r0.a_2.a_3.f
            val titleModifier = e.a_2.m0(v.h_2(centerAlignment, false), zero, 16f)
            val title = r6.b_2.V(com.hh.emo.R.string.res_str_desc144, composer)
            val titleColor = dn.a_2.n
            val fontWeights = x1.o.c
            val titleWeight = x1.o.j
            val titleSize = hd.t_2.p(16)
            val titleStyle = x_2(titleColor, titleSize, titleWeight, null, null, 0L, null, null, 0L, 262136)
            v6_2.c(
                title, titleModifier, 0L, 0L, null, null, null, 0L, null, d2.e_2(5), 0L, 0, false, 0, null,
                titleStyle, composer, 0, 0, 32252
            )
            val endAlignment = r0.a_2.a_3.g
            // CloseClick is attached first in this chain, and padding of closePadding and o1_2.n
            // with 15f follow it.
            val closeModifier = io.a_2.c(v.h_2(endAlignment, false), false, CloseClick(screenContext), 7)
            val closePadding = 10f
            val closeIconModifier = o1_2.n(e.a_2.m0(closeModifier, closePadding, closePadding), 15f)
            s1_2.a(
                f1.c_2.V(com.hh.emo.R.drawable.res_close1, composer), null, closeIconModifier, dn.a_2.o,
                composer, 56, 0
            )
            // be.j_2.e(composer) is called where the title box ends, and again where the link row
            // ends.
            be.j_2.e(composer)
            zd.a_2.d(null, 0.0f, 0L, composer, 0, 7)
            e.b_2.f(o1_2.j(baseModifier, 25f), composer, 0)
            val rowModifier = o1_2.t(baseModifier, null, 3)
            val centerVertically = r0.a_2.a_3.l
            composer.e(693286680)
            // The row uses v.d_2.b with centerVertically, and each of the two links inside it gets
            // its own click handler carrying screenContext.
            val rowPolicy = h1_2.a(v.d_2.b, centerVertically, composer)
            composer.e(-1323940314)
            val rowDensity = composer.F(densityLocal) as h2.b_2
            val rowLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val rowViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            val rowContent = k1.q_2.b(rowModifier)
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
            val rowUpdater = an.n_2.b(
                composer, composer, rowPolicy, setMeasurePolicy, composer, rowDensity, setDensity,
                composer, rowLayoutDirection, setLayoutDirection, composer, rowViewConfiguration,
                setViewConfiguration, composer
            )
            (rowContent as n0.b_2).z(rowUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)
            val firstLinkModifier = io.a_2.c(baseModifier, false, Desc73Click(screenContext), 7)
            val linkPadding = 5f
            val firstLinkPaddedModifier = e.a_2.m0(firstLinkModifier, zero, linkPadding)
            val firstLinkText = r6.b_2.V(com.hh.emo.R.string.res_str_desc73, composer)
            // linkWeight x1.o.g is shared by both links and the agree label, while only the title
            // uses x1.o.j.
            val linkWeight = x1.o.g
            val firstLinkSize = hd.t_2.p(14)
            val linkColor = dn.a_2.a0
            val firstLinkStyle = x_2(linkColor, firstLinkSize, linkWeight, null, null, 0L, null, null, 0L, 262136)
            val firstLinkAlign = d2.e_2(5)
            v6_2.c(
                firstLinkText, firstLinkPaddedModifier, 0L, 0L, null, null, null, 0L, null, firstLinkAlign, 0L, 0,
                false, 0, null, firstLinkStyle, composer, 0, 0, 32252
            )
            // Between the links, o1_2.q is given smallSpace, the same 2f used for the title box.
            e.b_2.f(o1_2.q(baseModifier, smallSpace), composer, 0)
            val secondLinkModifier =
                e.a_2.m0(io.a_2.c(baseModifier, false, Desc74Click(screenContext), 7), zero, linkPadding)
            val secondLinkText = r6.b_2.V(com.hh.emo.R.string.res_str_desc74, composer)
            val secondLinkSize = hd.t_2.p(14)
            val secondLinkStyle = x_2(linkColor, secondLinkSize, linkWeight, null, null, 0L, null, null, 0L, 262136)
            v6_2.c(
                secondLinkText, secondLinkModifier, 0L, 0L, null, null, null, 0L, null, d2.e_2(5), 0L, 0, false, 0,
                null, secondLinkStyle, composer, 0, 0, 32252
            )
            be.j_2.e(composer)
            e.b_2.f(o1_2.j(baseModifier, 45f), composer, 0)
            // Read from the innermost call outward: baseModifier gets e.a_2.m0 with 32f and zero,
            // then o1_2.i, o1_2.s and io.a_2.a. s_2.d then attaches AgreeAndContinueClick and
            // e.b_2.j adds the primary color of the e0.q_2 read through e0.r_2.a_5. The outer
            // e.a_2.m0 with zero and 12f comes last.
            val agreeModifier = e.a_2.m0(
                e.b_2.j(
                    s_2.d(
                        io.a_2.a(o1_2.s(o1_2.i(e.a_2.m0(baseModifier, 32f, zero)))),
                        false, AgreeAndContinueClick(screenContext), 7
                    ),
                    (composer.F(e0.r_2.a_5) as e0.q_2).primary
                ),
                zero, 12f
            )
            val agreeText = r6.b_2.V(com.hh.emo.R.string.res_str_agree_and_continue, composer)
            val agreeSize = hd.t_2.p(16)
            val agreeStyle = x_2(sheetColor, agreeSize, linkWeight, null, null, 0L, null, null, 0L, 262136)
            // The agree label passes d2.e_2(3) where the title and links pass d2.e_2(5).
            v6_2.c(
                agreeText, agreeModifier, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null,
                agreeStyle, composer, 0, 0, 32252
            )
            e.b_2.f(o1_2.j(e.a_2.h0(baseModifier), 26f), composer, 0)
            // Each K, K, L, K, K run lines up in reverse with a column's two e() calls, its r(),
            // and its two trailing e() calls. The first run closes the sheet column and the second
            // the outer column, so adding a container means extending this run to match.
            composer.K()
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
        return mp.n_2.a
    }
}
