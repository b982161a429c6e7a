// constraintlayout-compose's rememberConstraintLayoutMeasurePolicy, which the raw Home page names and the
// library (1.1) keeps inside its ConstraintLayout: the an.c_2.u stand-in.
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy

/** The measure policy of a ConstraintLayout over [scope] and what to run when its helpers changed. */
fun rememberConstraintLayoutMeasurePolicy(
    scope: ConstraintLayoutScope,
    remeasureRequester: MutableState<Boolean>,
    measurer: DesignInfoProvider,
    composer: Composer,
): Pair<MeasurePolicy, () -> Unit> = an.c_2.u(scope, remeasureRequester, measurer, composer)
