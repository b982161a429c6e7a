package app.service

internal object SpUtils {
    internal fun r0.h_2.b_2.checkPredicate(predicate: r0.h_2.b_2.() -> Boolean) = predicate()

    /**
     * Overflow wraps as Int. For example, if mp.k_2.a gives 5, then hash 3 and multiplier 31 give
     * 248.
     */
    internal fun combineHash(value: Long, hash: Int, multiplier: Int) = (mp.k_2.a(value) + hash) * multiplier
}
