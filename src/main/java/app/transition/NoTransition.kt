/*
 * Hands a result's drawable to its target at once with no animation: onSuccess for a
 * SuccessResult, onError for an ErrorResult. NoTransitionFactory builds a new instance on every
 * call.
 */
package app.transition

import app.result.ErrorResult
import app.result.SuccessResult

internal class NoTransition(
    private val target: TransitionTarget,
    private val source: ActivityExtensions,
) : Transition {

    override fun transition() {
        // Any other result type is ignored.
        when (source) {
            is SuccessResult -> target.onSuccess(source.drawable)
            is ErrorResult -> target.onError(source.drawable)
        }
    }


    internal class NoTransitionFactory : Transition.Factory {
        override fun create(target: TransitionTarget, source: ActivityExtensions): Transition {
            return NoTransition(target, source)
        }

        /**
         * All NoTransitionFactory instances are equal, and hashCode uses the class, so they also
         * hash alike.
         */
        override fun equals(other: Any?) = other is NoTransitionFactory

        override fun hashCode() = this::class.java.hashCode()
    }
}
