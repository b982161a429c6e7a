/*
 * Decides how a loaded result reaches its target. Factory.create returns a NoTransition unless the
 * source is a SuccessResult whose dataSource is not 1. transition() wraps the target's current
 * drawable and the result's drawable in a CrossfadeDrawable, then passes it to onSuccess or
 * onError depending on the result type. Both classes reject a non-positive duration when they are
 * built.
 */
package app.transition

import app.drawable.CrossfadeDrawable
import app.result.ErrorResult
import app.result.SuccessResult

class CrossfadeTransition(
    private val target: TransitionTarget,
    private val source: ActivityExtensions,
    private val durationMillis: Int,
    private val crossfadeEnabled: Boolean,
) : Transition {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        val drawable = target.drawable

        // The fifth argument is false only for a SuccessResult whose isPlaceholderCached is true.
        val params = CrossfadeDrawable(
            drawable,
            source.drawable,
            source.request.scale,
            durationMillis,
            source !is SuccessResult || !source.isPlaceholderCached,
            crossfadeEnabled,
        )

        // A source that is neither result type matches no branch, so the target receives nothing.
        when {
            source is SuccessResult -> target.onSuccess(params)
            source is ErrorResult -> target.onError(params)

        }
    }


    class Factory(
        private val durationMillis: Int = 100,
    ) : Transition.Factory {

        /**
         * Fixed at false, so every transition this factory creates has crossfadeEnabled set to
         * false.
         */
        private val alwaysAnimate = false

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(
            target: TransitionTarget,
            source: ActivityExtensions
        ): Transition {


            when {
                source !is SuccessResult -> return NoTransition(target, source)

                // A success whose dataSource is 1 is delivered without a crossfade.
                source.dataSource == 1 -> return NoTransition(target, source)
                else -> return CrossfadeTransition(
                    target = target,
                    source = source,
                    durationMillis = durationMillis,
                    crossfadeEnabled = alwaysAnimate
                )
            }
        }

        override fun equals(other: Any?) = when {
            this === other -> true
            other is Factory -> durationMillis == other.durationMillis &&
                    alwaysAnimate == other.alwaysAnimate
            else -> false
        }

        /**
         * The hash uses the same fields as equals. For example, a duration of 100 gives 3100 plus
         * false.hashCode(), which is 1237, for 4337.
         */
        override fun hashCode() = 31 * durationMillis + alwaysAnimate.hashCode()
    }
}
