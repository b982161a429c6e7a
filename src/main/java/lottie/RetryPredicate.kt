/*
 * Provides a retry predicate that never allows a retry: invoke builds a fresh instance, runs its
 * body, which yields false, and returns false itself.
 */
package lottie

import kotlin.coroutines.Continuation
import sp.i_2 as SuspendLambda

class RetryPredicate(completion: Continuation<Any?>?) : SuspendLambda(3, completion),
    Function3<Int, Throwable?, Continuation<Any?>?, Any?> {
    override fun invokeSuspend(`$result`: Any?): Any? {
        return false
    }

    override fun invoke(resetCount: Int, lastException: Throwable?, complete: Continuation<Any?>?): Any? {
        val create = RetryPredicate(complete)
        create.invokeSuspend(Unit)
        return false
    }
}
