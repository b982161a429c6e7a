// Stands in for the obfuscated androidx.compose.foundation.layout ColumnKt (v.q_2: a = columnMeasurePolicy).
package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import g0.ComposableCall

object q_2 {
    private val columnMeasurePolicy =
        ComposableCall("androidx.compose.foundation.layout.ColumnKt", "columnMeasurePolicy", Arrangement.Vertical::class.java, 4)

    /** The Column measure policy of [arrangement] and [alignment]. */
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        columnMeasurePolicy.call(arrangement, alignment, composer, 0) as MeasurePolicy
}
