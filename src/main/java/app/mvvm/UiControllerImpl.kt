/*
 * Implements `UiController` with flows. Loading state is a `StateFlow`. Tips and finish requests
 * are `SharedFlow`s with no replay and a one-slot buffer that drops the oldest item. As a result
 * `tryEmit` never suspends or fails, and any event sent while nothing collects is lost.
 */
package app.mvvm

import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.n_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * @Description Fragment、Activity 的 View 层的一些接口的默认实现
 */
class UiControllerImpl : BaseUseCase(), UiController {

    /**
     * Keeps only the latest value and skips equal updates, so calling `setLoading(true)` twice
     * emits once.
     */
    private val loadingStateFlow = MutableStateFlow(false)
    private val tipEventFlow = MutableSharedFlow<TipBean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val finishEventFlow = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun showToast(content: String, code: Int) {
        emitTip(TipBean(TipType.Toast, code, n_2.i(content)))
    }

    override fun requestFinish() {
        // `tryEmit` lets this be called from code that is not suspending.
        this.finishEventFlow.tryEmit(Unit)
    }

    override fun setLoading(loading: Boolean) {
        this.loadingStateFlow.value = loading
    }

    override fun showToastRes(contentRes: Int, code: Int) {
        emitTip(TipBean(TipType.Toast, code, n_2.h(contentRes)))
    }

    fun emitTip(tipBean: TipBean) {
        this.tipEventFlow.tryEmit(tipBean)
    }

    /**
     * The flows are exposed as read-only `Flow` types so that callers cannot emit into them.
     */
    override val finishEvents: Flow<Unit>
        get() = this.finishEventFlow

    override val tipEvents: Flow<TipBean>
        get() = this.tipEventFlow

    override val loadingState: Flow<Boolean>
        get() = this.loadingStateFlow

}
