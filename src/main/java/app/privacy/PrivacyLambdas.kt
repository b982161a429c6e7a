/*
 * Wires three lambdas into a chain: bottomLambda passes dialogLambda to wd.b_2.a, dialogLambda
 * passes contentLambda to hn.d_2.h, and contentLambda draws PrivacyScreen.ShowPreview. Each
 * singleton reads the next var when invoked, not at construction, so reassigning a var redirects
 * later draws.
 */
package app.privacy

import g0.*
import zp.l_2

object PrivacyLambdas {

    var contentLambda: n0.b_2 = e.a_2.R(-985532858, false, PreviewComposableSingleton) as n0.b_2

    var dialogLambda: n0.b_2 = e.a_2.R(-985532503, false, dialogLambdaSingleton) as n0.b_2

    var bottomLambda: n0.b_2 = e.a_2.R(-985532528, false, bottomLambdaSingleton) as n0.b_2

    object PreviewComposableSingleton : l_2(2), yp.p_2<Any?, Any?, Any?> {
        override fun i0(o1: Any?, o2: Any?): Any? {
            val composer = o1 as g0.g_2
            // Example: a changed value of 2 masks to 2 and xors to 0, letting composer.s() choose
            // z(); 3 gives 1 and always draws.
            if ((((o2 as Number).toInt() and 0xb) xor 2) == 0 && composer.s()) {
                composer.z()
            } else {
                PrivacyScreen.ShowPreview(composer, 0)
            }
            return mp.n_2.a
        }
    }

    object dialogLambdaSingleton : l_2(2), yp.p_2<Any?, Any?, Any?> {
        override fun i0(o: Any?, o1: Any?): Any? {
            val composer = o as g0.g_2
            if ((((o1 as Number).toInt() and 0xb) xor 2) == 0 && composer.s()) {
                composer.z()
            } else {
                hn.d_2.h(PrivacyLambdas.contentLambda as yp.p_2<Any?, Any?, Any?>, composer, 6)
            }
            return mp.n_2.a
        }
    }

    object bottomLambdaSingleton : l_2(2), yp.p_2<Any?, Any?, Any?> {
        override fun i0(o: Any?, o1: Any?): Any? {
            val composer = o as g0.g_2
            if ((((o1 as Number).toInt() and 0xb) xor 2) == 0 && composer.s()) {
                composer.z()
            } else {
                wd.b_2.a(false, PrivacyLambdas.dialogLambda as yp.p_2<Any?, Any?, Any?>, composer, 48, 1)
            }
            return mp.n_2.a
        }
    }

}
