// Stands in for the obfuscated Compose ComposableLambda (n0.b_2), as the raw code invokes a node's modifier materializer.
package n0

import androidx.compose.runtime.Composer

interface b_2 {
    /** Runs the lambda with its receiver [p1] in [composer]. */
    fun z(p1: Any?, composer: Composer, changed: Int)

    /** Same as [z] (the raw code calls the lambda as a function). */
    operator fun invoke(p1: Any?, composer: Composer, changed: Int) = z(p1, composer, changed)
}
