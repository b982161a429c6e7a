package app.income

class IncomeScreenLambda(@JvmField val changed: Int) : zp.l_2(2), yp.p_2<Any?, Any?, Any?> {

    override fun i0(o: Any?, o1: Any?): Any? {
        val composer = o as g0.g_2
        // Restart the screen with the changed flags forced on
        IncomeScreen(composer, changed or 1)
        return mp.n_2.a
    }
}
