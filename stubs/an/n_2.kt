// Stands in for an obfuscated outline of the Compose layout-node update sequence (an.n_2).
package an

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import k1.setOnNode

object n_2 {
    /** Sets the node's measure policy, density, layout direction and view configuration; returns its updater. */
    fun b(
        composer: Composer, c1: Composer, measurePolicy: MeasurePolicy, setMeasurePolicy: Any,
        c2: Composer, density: Density, setDensity: Any,
        c3: Composer, layoutDirection: LayoutDirection, setLayoutDirection: Any,
        c4: Composer, viewConfiguration: ViewConfiguration, setViewConfiguration: Any,
        updater: Composer,
    ): Any {
        composer.disableReusing()
        setOnNode(c1, measurePolicy, setMeasurePolicy)
        setOnNode(c2, density, setDensity)
        setOnNode(c3, layoutDirection, setLayoutDirection)
        setOnNode(c4, viewConfiguration, setViewConfiguration)
        composer.enableReusing()
        return updater
    }
}
