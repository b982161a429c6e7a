// Stands in for the obfuscated androidx.compose.foundation.layout BoxKt (v.i_2: d = rememberBoxMeasurePolicy).
package v

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import g0.ComposableCall

object i_2 {
    private val boxMeasurePolicy =
        ComposableCall("androidx.compose.foundation.layout.BoxKt", "rememberBoxMeasurePolicy", Alignment::class.java, 4)

    /** The Box measure policy of [alignment]. */
    fun d(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        boxMeasurePolicy.call(alignment, propagateMinConstraints, composer, 0) as MeasurePolicy

    private val box = ComposableCall("androidx.compose.foundation.layout.BoxKt", "Box", androidx.compose.ui.Modifier::class.java, 3)

    /** Box(modifier), with no content. */
    fun a(modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
        box.call(modifier, composer, changed)
    }
}
