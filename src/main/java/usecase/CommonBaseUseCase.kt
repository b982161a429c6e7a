/*
 * Base use case that runs a page's initial load and reports it through pageInitState, and runs
 * jobs with a loading indicator while delegating dialog behaviour to a CommonDialogUseCase.
 * Constructing it calls retryInit, which launches initData on the use case's job and moves the
 * state from loading to success or error. release frees both this use case and the dialog
 * delegate.
 */
package usecase

import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.support.ktx.LaunchContext
import com.xiaojinzi.support.ktx.MutableStateHolder
import com.xiaojinzi.support.ktx.StateHolder
import com.xiaojinzi.support.ktx.runJob
import kotlinx.coroutines.launch
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.util2.showErrorToast

open class CommonBaseUseCase(
        private val commonDialogUseCase: CommonDialogUseCase
) : BaseUseCase(), CommonDialogUseCase by commonDialogUseCase, PagingStateUseCase {

    constructor() : this(CommonDialogUseCaseImpl())

    final override val pageInitState = MutableStateHolder<PageInitState>(PageInitState.INIT_NORMAL, false)

    init {
        retryInit()
    }

    override fun release() {
        super.release()
        commonDialogUseCase.release()
    }


    @Throws(Exception::class)
    open suspend fun initData() {
    }

    final override fun retryInit() {

        job.launch(LaunchContext()) {
            try {
                // Assigned directly before the work starts, so observers see loading before
                // initData runs.
                pageInitState.value = PageInitState.INIT_LOADING
                runJob { initData() }
                pageInitState.emit(PageInitState.INIT_SUCCESS)
            } catch (e: Exception) {
                pageInitState.emit(PageInitState.INIT_ERROR)
            }
        }

    }

    protected suspend fun blockingExecuteJobWithLoading(block: suspend () -> Unit) {
        // The loading indicator only toggles when the subclass also implements UiController;
        // otherwise the block still runs.
        val controller = this as? UiController
        try {
            controller?.setLoading(true)
            runJob {
                block.invoke()
            }
        } catch (e: Exception) {
            // Failures are shown as a toast and not rethrown, so callers always resume normally.
            e.showErrorToast()
        } finally {
            controller?.setLoading(false)
        }
    }

    /**
     * Fire-and-forget wrapper that launches the blocking variant on the use case's job.
     */
    fun executeJobWithLoading(block: suspend () -> Unit) {
        job.launch(LaunchContext()) {
            blockingExecuteJobWithLoading(block)
        }
    }

}
