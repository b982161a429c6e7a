/*
 * Builds a screen that shows a weekly and a monthly income amount as two stacked cards inside one
 * column, with values taken from an IncomeViewModel's incomeFlow that is collected into a state. J
 * either skips its body or emits the whole tree each time it runs. First comes the outer column
 * with a 50f top spacer. Then, for each card, a box holds a background image that carries a click
 * object built from the stored Context. Over that image sits a row with a spacer, a money icon,
 * and a column holding a title row (text plus arrow) and an amount text. Every nested layout reads
 * density, layout direction and view configuration from the composer and applies them through
 * setter objects fetched once for the outer column. Both amounts show "---" while the state's
 * value is null.
 */
package app.income

import android.content.Context
import androidx.compose.ui.platform.h2_2
import androidx.compose.ui.platform.s0_2
import androidx.fragment.app.x0_2
import com.hh.emo.R
import com.hh.emo.lib.res.user.IncomeResDto
import com.xiaojinzi.support.ktx.h0_2
import e0.s1_2
import e0.v6_2
import e0.y6_2
import e0.z6_2
import g0.j2_2
import g0.k2_2
import k1.y_2
import s1.x_2
import v.h1_2
import v.o1_2
import v.q_2
import w0.t_2
import app.emo.compose.f0_2
import g0.*
import r0.*
import s1.a

/**
 * Keeps the Context given at construction so that J can hand it to both cards' click objects. J is
 * the only override: of its four untyped arguments, the second, third and fourth are cast to the
 * view model, the composer and an Int of change flags.
 */
class IncomeContentLambda(@JvmField val context: Context) : zp.l_2(4), yp.r_2<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Returns mp.n_2.a on both the skip path and the build path. A value of the wrong type in o1,
     * o2 or o3 fails at the casts with ClassCastException before anything is emitted.
     */
    override fun J(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        val viewModel = o1 as IncomeViewModel
        val composer = o2 as g0.g_2
        // Worked trace of the check below: with changed = 0x80 the bits under 0x70 are zero, so N
        // is asked about viewModel; if it reports false, 16 is ORed in, giving 0x90, which masks
        // with 0x2d1 to 0x90 and xors to zero, so composer.s() then decides whether to skip. With
        // changed = 0 the same path gives 16, which xors to 0x80, so the body runs; if N reports
        // true, 32 is ORed in and the body runs too.
        val changed = (o3 as Number).toInt()
        // Skip recomposition when the view model is unchanged
        if ((((if ((changed and 0x70) == 0) changed or (if (composer.N(viewModel)) 32 else 16) else changed) and 0x2d1) xor 0x90) == 0 && composer.s()) {
            // This is the only call on the skip path; no state is read and no layout is emitted.
            composer.z()
        } else {
            // The flow is collected with null as the second argument. Whenever the resulting
            // state's value is null, both amount texts further down fall back to "---".
            val incomeState: j2_2<IncomeResDto?> = r6.b_2.v(viewModel.incomeFlow, null, composer)
            val modifierCompanion: r0.h_2 = r0.h_2.a_2.b
            val columnModifier: r0.h_2 = o1_2.g(modifierCompanion)
            val outerHorizontalAlignment: androidx.compose.ui.Alignment.Horizontal = r0.a_2.a_3.o
            // Captured once so both click objects receive the same Context that was passed to the
            // constructor.
            val clickContext = context
            composer.e(-483455358)
            val verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical = v.d_2.d
            // The vertical arrangement read here is reused by the inner week and month columns.
            // The outer alignment a_3.o differs from the a_3.n they use.
            val columnMeasurePolicy: y_2 = q_2.a(verticalArrangement, outerHorizontalAlignment, composer)
            composer.e(-1323940314)
            val densityLocal: k2_2 = s0_2.e_4
            val columnDensity = composer.F(densityLocal) as h2.b_2
            val layoutDirectionLocal: k2_2 = s0_2.k_3
            val columnLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val viewConfigurationLocal: k2_2 = s0_2.o_2
            val columnViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            // The node factory and the four setter objects below are fetched once here. Every
            // nested box, row and column reuses them, so changing one changes how all layouts in
            // the tree are built and updated.
            val nodeFactory = m1.a_2.a_3.b_4
            val columnContent = k1.q_2.b(columnModifier)
            // Every layout node in this method repeats this guard: unless u() returns a g0.d_2,
            // e.a_2.c0() is called and a NullPointerException is thrown, so no node work runs past
            // it.
            if (composer.u() !is g0.d_2) {
                e.a_2.c0()
                throw NullPointerException()
            }
            // Emit the layout node, reusing it when the composer is not inserting
            composer.r()
            if (composer.l()) {
                composer.v(nodeFactory)
            } else {
                composer.D()
            }
            composer.t()
            val setMeasurePolicy = m1.a_2.a_3.e_4
            // Each value read above is paired with its matching setter. The nested layouts make
            // the same four pairings in a single an.n_2.b call, and that call's arguments must
            // keep the same value-then-setter order.
            h0_2.o(composer, columnMeasurePolicy, setMeasurePolicy)
            val setDensity = m1.a_2.a_3.d_4
            h0_2.o(composer, columnDensity, setDensity)
            val setLayoutDirection = m1.a_2.a_3.f
            h0_2.o(composer, columnLayoutDirection, setLayoutDirection)
            val setViewConfiguration = m1.a_2.a_3.g
            val columnUpdater = be.i_2.b(composer, columnViewConfiguration, setViewConfiguration, composer)
            (columnContent as n0.b_2).z(columnUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-1163856341)
            // A 50f spacer sits above the week card. No spacer is emitted between the week and
            // month cards, so they follow each other directly in the column.
            e.b_2.f(o1_2.j(modifierCompanion, 50f), composer, 0)

            // Weekly income card
            val weekBoxModifier: r0.h_2 = f1.c_2.t(o1_2.h(modifierCompanion, 1.0f), 2.65f)
            // Both cards pass 2.65f to f1.c_2.t after o1_2.h with 1.0f, so the two boxes come from
            // identical modifier chains.
            composer.e(733328855)
            val boxAlignment: r0.b_2 = r0.a_2.a_3.b
            val weekBoxMeasurePolicy: y_2 = v.i_2.d(boxAlignment, false, composer)
            composer.e(-1323940314)
            val weekBoxDensity = composer.F(densityLocal) as h2.b_2
            val weekBoxLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val weekBoxViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            val weekBoxContent = k1.q_2.b(weekBoxModifier)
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
            val weekBoxUpdater = an.n_2.b(composer, composer, weekBoxMeasurePolicy, setMeasurePolicy, composer, weekBoxDensity, setDensity, composer, weekBoxLayoutDirection, setLayoutDirection, composer, weekBoxViewConfiguration, setViewConfiguration, composer)
            (weekBoxContent as n0.b_2).z(weekBoxUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-2137368960)
            val weekImageAlignment: r0.b_2 = r0.a_2.a_3.f
            // The click object is attached to the background image's modifier, not to the row
            // drawn over it. The image and the row both use alignment a_3.f with true passed to
            // v.h_2.
            val weekImageModifier: r0.h_2 = io.a_2.c(v.h_2(weekImageAlignment, true), false, WeekIncomeClickLambda(clickContext), 7)
            s.o1_2.a(f1.c_2.V(R.drawable.emo_res_bg7, composer), null, weekImageModifier, null, null, 0.0f, null, composer, 56, 120)
            val weekRowAlignment: r0.b_2 = r0.a_2.a_3.f
            val weekRowModifier = v.h_2(weekRowAlignment, true)
            val rowVerticalAlignment: androidx.compose.ui.Alignment.Vertical = r0.a_2.a_3.l
            composer.e(693286680)
            // This arrangement and the vertical alignment above it are reused unchanged by the
            // week and month title rows and by the month row.
            val rowArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal = v.d_2.b
            val weekRowMeasurePolicy: y_2 = h1_2.a(rowArrangement, rowVerticalAlignment, composer)
            composer.e(-1323940314)
            val weekRowDensity = composer.F(densityLocal) as h2.b_2
            val weekRowLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val weekRowViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            val weekRowContent = k1.q_2.b(weekRowModifier)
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
            val weekRowUpdater = an.n_2.b(composer, composer, weekRowMeasurePolicy, setMeasurePolicy, composer, weekRowDensity, setDensity, composer, weekRowLayoutDirection, setLayoutDirection, composer, weekRowViewConfiguration, setViewConfiguration, composer)
            (weekRowContent as n0.b_2).z(weekRowUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)
            // The row opens with a 36f spacer followed by an 84f money icon. Both numbers are kept
            // in locals so the month row reuses exactly the same values.
            val rowStartSpace = 36f
            e.b_2.f(o1_2.q(modifierCompanion, rowStartSpace), composer, 0)
            val moneyIconSize = 84f
            val weekMoneyModifier: r0.h_2 = o1_2.n(modifierCompanion, moneyIconSize)
            s.o1_2.a(f1.c_2.V(R.drawable.emo_res_money3, composer), null, weekMoneyModifier, null, null, 0.0f, null, composer, 56, 120)
            val weekColumnModifier: r0.h_2 = o1_2.t(modifierCompanion, null, 3)
            val innerHorizontalAlignment: androidx.compose.ui.Alignment.Horizontal = r0.a_2.a_3.n
            // x0_2.b receives the same two numbers the outer column passed to composer.e around
            // q_2.a. This one call therefore stands in for those three separate steps.
            val weekColumnMeasurePolicy: y_2 = x0_2.b(composer, -483455358, verticalArrangement, innerHorizontalAlignment, composer, -1323940314)
            val weekColumnDensity = composer.F(densityLocal) as h2.b_2
            val weekColumnLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val weekColumnViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            val weekColumnContent = k1.q_2.b(weekColumnModifier)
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
            val weekColumnUpdater = an.n_2.b(composer, composer, weekColumnMeasurePolicy, setMeasurePolicy, composer, weekColumnDensity, setDensity, composer, weekColumnLayoutDirection, setLayoutDirection, composer, weekColumnViewConfiguration, setViewConfiguration, composer)
            (weekColumnContent as n0.b_2).z(weekColumnUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-1163856341)
            val weekTitleRowModifier: r0.h_2 = o1_2.t(modifierCompanion, null, 3)
            composer.e(693286680)
            val weekTitleRowMeasurePolicy: y_2 = h1_2.a(rowArrangement, rowVerticalAlignment, composer)
            composer.e(-1323940314)
            val weekTitleRowDensity = composer.F(densityLocal) as h2.b_2
            val weekTitleRowLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val weekTitleRowViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            val weekTitleRowContent = k1.q_2.b(weekTitleRowModifier)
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
            val weekTitleRowUpdater = an.n_2.b(composer, composer, weekTitleRowMeasurePolicy, setMeasurePolicy, composer, weekTitleRowDensity, setDensity, composer, weekTitleRowLayoutDirection, setLayoutDirection, composer, weekTitleRowViewConfiguration, setViewConfiguration, composer)
            (weekTitleRowContent as n0.b_2).z(weekTitleRowUpdater, composer, 0)
            // de.k_2.c is given the two numbers that other layouts pass to composer.e after their
            // content call, together with the string resource, and it returns the title text.
            val weekTitle: String = de.k_2.c(composer, 2058660585, -678309503, R.string.res_str_week_income, composer)
            val typographyLocal: k2_2 = z6_2.a_5
            val titleBaseStyle: x_2 = (composer.F(typographyLocal) as y6_2).subtitle2
            // One color value serves as the title color, the arrow tint and the amount color, in
            // both cards.
            val textColor: Long = t_2.d.value.toLong()
            // The title style copies the theme's subtitle2 with only the color changed. The amount
            // style further down also passes hd.t_2.p(24) and a different final flag.
            val weekTitleStyle: x_2 = x_2.a(titleBaseStyle, textColor, 0L, null, null, 0L, null, null, 0L, 262142)
            val weekTitleAlign = d2.e_2(3)
            v6_2.c(weekTitle, null, 0L, 0L, null, null, null, 0L, null, weekTitleAlign, 0L, 0, false, 0, null, weekTitleStyle, composer, 0, 0, 32254)
            val arrowSpace = 4f
            e.b_2.f(o1_2.q(modifierCompanion, arrowSpace), composer, 0)
            val arrowSize = 15f
            val weekArrowModifier: r0.h_2 = o1_2.n(modifierCompanion, arrowSize)
            s1_2.a(f1.c_2.V(R.drawable.res_arrow_right2, composer), null, weekArrowModifier, textColor, composer, 3128, 0)
            // Here the week card makes one be.j_2.e call, where the month card makes five explicit
            // composer calls (K, K, L, K, K) at the same point. The amount spacer and text that
            // follow sit in the column, below the title row.
            be.j_2.e(composer)
            val amountSpace = 7f
            e.b_2.f(o1_2.j(modifierCompanion, amountSpace), composer, 0)
            // Goes through readIncome, which returns the same value the month card reads directly.
            // Null yields the "---" placeholder; otherwise dto.week is turned into text by
            // jq.g1_2.f.
            val dto: IncomeResDto? = readIncome(incomeState)
            val weekAmount: String
            if (dto == null) {
                weekAmount = "---"
            } else {
                weekAmount = jq.g1_2.f(dto.week)
            }
            val weekAmountStyle: x_2 = x_2.a((composer.F(typographyLocal) as y6_2).subtitle2, textColor, hd.t_2.p(24), null, null, 0L, null, null, 0L, 262140)
            v6_2.c(weekAmount, null, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null, weekAmountStyle, composer, 0, 0,
                    32254)
            // The nested layouts in this method end with a repeated five-call pattern K, K, L, K,
            // K. This run has three of them, one each for the week column, row and box. The outer
            // column stays open so the month card is emitted inside it.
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
            composer.K()
            composer.K()
            composer.L()
            composer.K()
            composer.K()

            // Monthly income card
            val monthBoxModifier: r0.h_2 = f1.c_2.t(o1_2.h(modifierCompanion, 1.0f), 2.65f)
            // The month card repeats the week card layer for layer. It differs only in the
            // background drawable, the click object, the money drawable, the title string and the
            // field read for the amount.
            composer.e(733328855)
            val monthBoxMeasurePolicy: y_2 = v.i_2.d(boxAlignment, false, composer)
            composer.e(-1323940314)
            val monthBoxDensity = composer.F(densityLocal) as h2.b_2
            val monthBoxLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val monthBoxViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            val monthBoxContent = k1.q_2.b(monthBoxModifier)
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
            val monthBoxUpdater = an.n_2.b(composer, composer, monthBoxMeasurePolicy, setMeasurePolicy, composer, monthBoxDensity, setDensity, composer, monthBoxLayoutDirection, setLayoutDirection, composer, monthBoxViewConfiguration, setViewConfiguration, composer)
            (monthBoxContent as n0.b_2).z(monthBoxUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-2137368960)
            val monthImageAlignment: r0.b_2 = r0.a_2.a_3.f
            val monthImageModifier: r0.h_2 = io.a_2.c(v.h_2(monthImageAlignment, true), false, MonthIncomeClickLambda(clickContext), 7)
            s.o1_2.a(f1.c_2.V(R.drawable.emo_res_bg8, composer), null, monthImageModifier, null, null, 0.0f, null, composer, 56, 120)
            val monthRowAlignment: r0.b_2 = r0.a_2.a_3.f
            val monthRowModifier = v.h_2(monthRowAlignment, true)
            // f0_2.a receives the same two numbers the week row passed to composer.e around
            // h1_2.a. It folds those steps and the measure policy into one call.
            val monthRowMeasurePolicy: y_2 = f0_2.a(composer, 693286680, rowArrangement, rowVerticalAlignment, composer, -1323940314)
            val monthRowDensity = composer.F(densityLocal) as h2.b_2
            val monthRowLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val monthRowViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            val monthRowContent = k1.q_2.b(monthRowModifier)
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
            val monthRowUpdater = an.n_2.b(composer, composer, monthRowMeasurePolicy, setMeasurePolicy, composer, monthRowDensity, setDensity, composer, monthRowLayoutDirection, setLayoutDirection, composer, monthRowViewConfiguration, setViewConfiguration, composer)
            (monthRowContent as n0.b_2).z(monthRowUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)
            e.b_2.f(o1_2.q(modifierCompanion, rowStartSpace), composer, 0)
            val monthMoneyModifier: r0.h_2 = o1_2.n(modifierCompanion, moneyIconSize)
            s.o1_2.a(f1.c_2.V(R.drawable.emo_res_money4, composer), null, monthMoneyModifier, null, null, 0.0f, null, composer, 56,
                    120)
            val monthColumnModifier: r0.h_2 = o1_2.t(modifierCompanion, null, 3)
            val monthColumnMeasurePolicy: y_2 = x0_2.b(composer, -483455358, verticalArrangement, innerHorizontalAlignment, composer, -1323940314)
            val monthColumnDensity = composer.F(densityLocal) as h2.b_2
            val monthColumnLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val monthColumnViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            val monthColumnContent = k1.q_2.b(monthColumnModifier)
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
            val monthColumnUpdater = an.n_2.b(composer, composer, monthColumnMeasurePolicy, setMeasurePolicy, composer, monthColumnDensity, setDensity, composer, monthColumnLayoutDirection, setLayoutDirection, composer, monthColumnViewConfiguration, setViewConfiguration, composer)
            (monthColumnContent as n0.b_2).z(monthColumnUpdater, composer, 0)
            composer.e(2058660585)
            composer.e(-1163856341)
            val monthTitleRowModifier: r0.h_2 = o1_2.t(modifierCompanion, null, 3)
            composer.e(693286680)
            val monthTitleRowMeasurePolicy: y_2 = h1_2.a(rowArrangement, rowVerticalAlignment, composer)
            composer.e(-1323940314)
            val monthTitleRowDensity = composer.F(densityLocal) as h2.b_2
            val monthTitleRowLayoutDirection = composer.F(layoutDirectionLocal) as h2.j_2
            val monthTitleRowViewConfiguration = composer.F(viewConfigurationLocal) as h2_2
            val monthTitleRowContent = k1.q_2.b(monthTitleRowModifier)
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
            val monthTitleRowUpdater = an.n_2.b(composer, composer, monthTitleRowMeasurePolicy, setMeasurePolicy, composer, monthTitleRowDensity, setDensity, composer, monthTitleRowLayoutDirection, setLayoutDirection, composer, monthTitleRowViewConfiguration, setViewConfiguration, composer)
            (monthTitleRowContent as n0.b_2).z(monthTitleRowUpdater, composer, 0)
            val monthTitle: String = de.k_2.c(composer, 2058660585, -678309503, R.string.res_str_month_income, composer)
            val monthTitleStyle: x_2 = x_2.a((composer.F(typographyLocal) as y6_2).subtitle2, textColor, 0L, null, null, 0L, null, null, 0L, 262142)
            v6_2.c(monthTitle, null, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null, monthTitleStyle, composer, 0, 0,
                    32254)
            e.b_2.f(o1_2.q(modifierCompanion, arrowSpace), composer, 0)
            val monthArrowModifier: r0.h_2 = o1_2.n(modifierCompanion, arrowSize)
            s1_2.a(f1.c_2.V(R.drawable.res_arrow_right2, composer), null, monthArrowModifier, textColor, composer, 3128, 0)
            // These five calls close the month title row, taking the place of the week card's
            // single be.j_2.e call, so the amount below lands in the column.
            composer.K()
            composer.K()
            composer.L()
            composer.K()
            composer.K()
            e.b_2.f(o1_2.j(modifierCompanion, amountSpace), composer, 0)
            // Read directly from the state rather than through readIncome. Null gives "---";
            // otherwise value.month is formatted by jq.g1_2.f.
            val value: IncomeResDto? = incomeState.value
            val monthAmount: String = if (value == null) "---" else jq.g1_2.f(value.month)
            val monthAmountStyle: x_2 = x_2.a((composer.F(typographyLocal) as y6_2).subtitle2, textColor, hd.t_2.p(24), null, null, 0L, null, null, 0L, 262140)
            v6_2.c(monthAmount, null, 0L, 0L, null, null, null, 0L, null, d2.e_2(3), 0L, 0, false, 0, null, monthAmountStyle, composer, 0, 0,
                    32254)
            // This run holds four K, K, L, K, K patterns: the month column, row and box, then a
            // fourth for the outer column opened at the top. Adding or removing a nested layout
            // means changing its opening calls and these closing calls together.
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
        // Both branches reach this return, so callers always receive mp.n_2.a whether or not the
        // body was skipped.
        return mp.n_2.a
    }

    companion object {
        /**
         * Returns the state's current value unchanged. Null passes through, so each caller must
         * handle a missing income itself, as the week card does with "---".
         */
        @JvmStatic
        fun readIncome(incomeState: j2_2<IncomeResDto?>): IncomeResDto? {
            return incomeState.value
        }
    }
}
