// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component.impl

/**
 * A step of a navigation. [intercept] runs on the main thread and must end the step exactly once,
 * with `chain.proceed(request)` or `chain.callback().onError(error)`, from any thread, now or later.
 */
interface RouterInterceptor {

    @Throws(Exception::class)
    fun intercept(chain: Chain)

    interface Chain {
        /** The request as the previous step passed it on. */
        fun request(): RouterRequest

        /** Ends the navigation. */
        fun callback(): Callback

        /** Hands the (possibly changed) request to the next step. */
        fun proceed(request: RouterRequest)
    }

    interface Callback {
        fun onSuccess(result: RouterResult)
        fun onError(error: Throwable)
    }

}
