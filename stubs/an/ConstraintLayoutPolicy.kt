// Stands in for the obfuscated rememberConstraintLayoutMeasurePolicy (an.c_2.u), which the raw
// ConstraintLayout code calls: the measure policy of a ConstraintLayout over its scope, and what to run
// when the scope's helpers changed. ConstraintLayout 1.1 keeps this inside its own composable, so it is
// built here from the library's Measurer and inline-DSL constraint set.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package an

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.Measurer

/** The layout's optimization level (ConstraintLayout's default, Optimizer.OPTIMIZATION_STANDARD). */
private const val OPTIMIZATION_STANDARD = 257

/**
 * The measure policy of a ConstraintLayout whose content declares its children in [scope] and whose
 * [measurer] solves them, and the action that re-measures it when [remeasure] flips (the helpers of the
 * scope changed). Both are kept in the composition of [composer].
 */
internal fun constraintLayoutMeasurePolicy(
    scope: ConstraintLayoutScope,
    remeasure: MutableState<Boolean>,
    measurer: DesignInfoProvider,
    composer: Composer,
): Pair<MeasurePolicy, () -> Unit> {
    composer.startReplaceableGroup(-1041474339)
    val remembered = composer.rememberedValue()
    val constraintSet = remembered as? ConstraintSetForInlineDsl
        ?: ConstraintSetForInlineDsl(scope).also { composer.updateRememberedValue(it) }
    var policy = composer.rememberedValue()
    if (policy !is Pair<*, *>) {
        val solver = measurer as Measurer
        val measurePolicy = MeasurePolicy { measurables, constraints ->
            val size = solver.performMeasure(constraints, layoutDirection, constraintSet, measurables, OPTIMIZATION_STANDARD)
            // read, so that a flip re-measures
            remeasure.value
            layout(size.width, size.height) {
                val placement = this
                with(solver) { placement.performLayout(measurables) }
            }
        }
        val onHelpersChanged: () -> Unit = {
            remeasure.value = !remeasure.value
            constraintSet.knownDirty = true
        }
        policy = measurePolicy to onHelpersChanged
        composer.updateRememberedValue(policy)
    }
    composer.endReplaceableGroup()
    @Suppress("UNCHECKED_CAST")
    return policy as Pair<MeasurePolicy, () -> Unit>
}
