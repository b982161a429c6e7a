/*
 * Implements ViewStateHolder on BaseUseCase. The object built by a from ViewState.MainMenu and
 * false is kept privately as b0_2 and exposed unchanged as viewState. init collects it in job, so
 * each value reaches w_2.a.
 */
package beauty2

import app.mvvm.BaseUseCase
import com.hh.emo.videocall.module.video_call.domain.ViewState
import com.xiaojinzi.support.ktx.a
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.w_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ViewStateHolderImpl : BaseUseCase(), ViewStateHolder {

    private val viewStateFlow = a(ViewState.MainMenu, false) as b0_2<ViewState>

    override val viewState: a0_2<ViewState> = viewStateFlow

    init {
        viewStateFlow.onEach {
            // $this here is the ViewStateHolderImpl instance, because the onEach lambda has no
            // receiver.
            w_2.a("viewStateUseCase = $this, viewState = ${it}", "ViewStateUseCase")
        }.launchIn(job)
    }

}
