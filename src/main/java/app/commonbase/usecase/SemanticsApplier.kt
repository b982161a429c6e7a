/*
 * Callback that passes each given b0_2, with the stored constraints, to e0_2.a.
 */
package app.commonbase.usecase

import k2.c0_2
import k2.e0_2
import q1.b0_2

class SemanticsApplier(
    private val constraints: c0_2,
) : (b0_2) -> Unit {
    override fun invoke(semantics: b0_2) {
        e0_2.a(semantics, constraints)
    }

}
