/*
 * Attaches one throwable to another as suppressed by calling Throwable's addSuppressed(Throwable)
 * through reflection. Subclasses can override both that step and the strategy factory.
 */
package errors

import strategy.SuppressStrategy
import strategy.SuppressStrategyImpl

open class Suppressor {
    /**
     * This nested object is set up on first access, so the reflective method search runs once, the
     * first time addSuppressed is called.
     */
    private object SuppressedMethodHolder {
        val addSuppressedMethod = Throwable::class.java.methods.let { throwableMethods ->
            val addSuppressed = throwableMethods.find { method ->
                method.name == "addSuppressed" && method.parameterTypes.size == 1 && method.parameterTypes.first() == Throwable::class.java
            }
            // getSuppressed is looked up as well, but its result is not kept
            throwableMethods.firstOrNull { method -> method.name == "getSuppressed" }
            addSuppressed
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // If no matching method was found, this value is null and nothing is attached; otherwise
        // this calls cause.addSuppressed(exception).
        SuppressedMethodHolder.addSuppressedMethod?.invoke(
            /* obj = */
            cause,
            /* ...args = */
            exception
        )
    }

    open fun createStrategy(): SuppressStrategy {
        return SuppressStrategyImpl()
    }

}
