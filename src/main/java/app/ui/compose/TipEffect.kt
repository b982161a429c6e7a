/*
 * Passes the TipBean, n_2.c(), and n_2.a of its content with another n_2.c() result to a_2.b.
 */
package app.ui.compose

import com.xiaojinzi.support.architecture.mvvm1.TipBean

class TipEffect {
    suspend fun invoke(it: TipBean) {
        android.support.v4.media.a_2.b(
            it,
            com.xiaojinzi.support.ktx.n_2.c(),
            com.xiaojinzi.support.ktx.n_2.a(it.content, com.xiaojinzi.support.ktx.n_2.c())
        )
    }
}
