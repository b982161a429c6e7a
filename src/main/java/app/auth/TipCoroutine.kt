/*
 * Passes the tip, with a value derived from its content, to a_2.b.
 */
package app.auth

import android.support.v4.media.a_2
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.n_2

suspend fun TipCoroutine(tip: TipBean) {
    a_2.b(tip, n_2.c(), n_2.a(tip.content, n_2.c()))
}
