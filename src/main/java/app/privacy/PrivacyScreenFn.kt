/*
 * Callback passed to scope.a by ShowScreen; it re-invokes ShowScreen with flags or 1, which is
 * never 0, so the shortcut test there fails.
 */
package app.privacy

import g0.*
import zp.l_2

class PrivacyScreenFn(
    val flags: Int
) : l_2(2),
    yp.p_2<Any?, Any?, Any?> {
    override fun i0(
        arg1: Any?,
        arg2: Any?
    ): Any? {
        val composer = arg1 as g0.g_2
        (arg2 as Number).toInt()
        PrivacyScreen.ShowScreen(composer, flags or 1)
        return mp.n_2.a
    }
}
