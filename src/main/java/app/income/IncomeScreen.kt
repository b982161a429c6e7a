package app.income

import androidx.compose.runtime.Composer
import g0.*
import g0.g_2

/** The weekly income card's click, under the name the raw income body gives it: it opens the consumption records. */
typealias WeekIncomeClickLambda = ConsumeRecordAction

/** The monthly income card's click, under the name the raw income body gives it: it opens the consumption records. */
typealias MonthIncomeClickLambda = ConsumeRecordClickAction

private val rechargeScreen = ComposableCall("app.income.RechargeScreenKt", "RechargeScreen", Composer::class.java, 2)

/**
 * The income page ([RechargeScreen]) as the compiled code calls it, with an explicit Composer, in
 * its restart group; [IncomeScreenLambda] restarts it.
 */
fun IncomeScreen(composer: g_2, changed: Int) {
    val restart = composer.p(-1183312390)
    if (changed == 0 && restart.s()) {
        restart.z()
    } else {
        rechargeScreen.call(restart, 0)
    }
    @Suppress("UNCHECKED_CAST")
    restart.w()?.a(IncomeScreenLambda(changed) as (g_2, Int) -> Unit)
}
