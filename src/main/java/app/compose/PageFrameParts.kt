package app.compose

import android.content.Context
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.StateHolder
import usecase.PagingStateUseCase

/** The page's init state, as the page frame reads it. */
val PagingStateUseCase.pageState: StateHolder<PageInitState> get() = pageInitState

/** Shows [tip] as a toast with its [text]. */
fun showTipToast(tip: TipBean, context: Context, text: String) {
    tip.showTip(context, text)
}
