// Stand-in for Kotlin's platform implementations of suppressed exceptions (kotlin.internal, under
// the names strategy.SuppressStrategy / SuppressStrategyImpl that the app's errors.Suppressor uses).
package strategy

interface SuppressStrategy {
    /** Attaches [exception] to [cause] as suppressed. */
    fun addSuppressed(cause: Throwable, exception: Throwable)
}

class SuppressStrategyImpl : SuppressStrategy {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (cause !== exception) cause.addSuppressed(exception)
    }
}
