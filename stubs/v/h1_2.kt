// Stands in for the obfuscated androidx.compose.foundation.layout RowKt (v.h1_2: a = rowMeasurePolicy).
package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import g0.ComposableCall

object h1_2 {
    private val rowMeasurePolicy =
        ComposableCall("androidx.compose.foundation.layout.RowKt", "rowMeasurePolicy", Arrangement.Horizontal::class.java, 4)

    /** The Row measure policy of [arrangement] and [alignment]. */
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        rowMeasurePolicy.call(arrangement, alignment, composer, 0) as MeasurePolicy
}
