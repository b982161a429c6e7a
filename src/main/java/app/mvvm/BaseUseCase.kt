/*
 * Base use case that owns a main-thread coroutine scope and a disposables container. On
 * construction it records its `toString` in `UseCaseRegistry`, and `release` removes that record.
 */
package app.mvvm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * @Description 用例基础类
 */
open class BaseUseCase : Releasable {

    /**
     * `MainScope` pairs a `SupervisorJob` with `Dispatchers.Main`.
     */
    val job: CoroutineScope = MainScope()

    /** The same scope as [job]; use cases name it either way. */
    val scope: CoroutineScope get() = job
    val disposables = so.a_2()

    init {
        // Locks the registry object because the list it holds is not thread-safe.
        synchronized(UseCaseRegistry) {
            UseCaseRegistry.activeUseCases.add(this.toString())
        }
    }

    override fun release() {
        synchronized(UseCaseRegistry) {
            // Removes only the first entry equal to this string.
            UseCaseRegistry.activeUseCases.remove(this.toString())
        }
        if (this.job.isActive) {
            job.cancel()
        }
        if (!disposables.c) {
            disposables.dispose()
        }
    }

}
