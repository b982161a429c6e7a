// Stands in for an obfuscated R8 outline (a3.d_2.a): sets a new layout node's measure policy, density, layout
// direction and view configuration (through the node companion's setters) and hands out the node's updater.
package a3

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.xiaojinzi.support.ktx.h0_2

object d_2 {
    @Suppress("UNUSED_PARAMETER")
    fun a(
        composer: Composer, c1: Composer, nodeCompanion: m1.a_2.NodeCompanion, c2: Composer, measurePolicy: MeasurePolicy,
        c3: Composer, density: Density, c4: Composer, layoutDirection: LayoutDirection, c5: Composer,
        viewConfiguration: ViewConfiguration, c6: Composer, updater: Composer,
    ): Any {
        composer.disableReusing()
        h0_2.o(c2, measurePolicy, m1.a_2.a_3.e_4)
        h0_2.o(c3, density, m1.a_2.a_3.d_4)
        h0_2.o(c4, layoutDirection, m1.a_2.a_3.f)
        h0_2.o(c5, viewConfiguration, m1.a_2.a_3.g)
        composer.enableReusing()
        return updater
    }
}
