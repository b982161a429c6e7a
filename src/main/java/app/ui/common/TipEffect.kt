/*
 * Passes the TipBean, its content and values from n_2.c() to a_2.b.
 */
package app.ui.common

import android.support.v4.media.a_2
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.n_2

/**
 * 处理 ViewModel 发出的 TipBean
 */
suspend fun TipEffect(tip: TipBean) {
    a_2.b(tip, n_2.c(), n_2.a(tip.content, n_2.c()))
}
