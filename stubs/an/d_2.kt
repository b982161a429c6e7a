// Stands in for an obfuscated outline of a page frame (an.d_2: e = the page's view state from its init state).
package an

import androidx.compose.runtime.Composer
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import g0.ComposableCall
import kotlinx.coroutines.flow.Flow

object d_2 {
    private val initPageState = ComposableCall("app.support.InitPageStateKt", "initPageState", Flow::class.java, 4)

    /** The view state of the page's init state [pageInitState], collected from [initial] (app.support.initPageState). */
    fun e(pageInitState: Flow<PageInitState>, initial: PageInitState, composer: Composer): ViewState =
        initPageState.call(pageInitState, initial, composer, 0) as ViewState
}
