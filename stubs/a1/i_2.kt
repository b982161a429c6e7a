// Stands in for an obfuscated outline holder of Compose helpers (a1.i_2: g = a remembered ConstraintLayout
// Measurer, h = two replaceable groups opened and a size modifier).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package a1

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import k2.c0_2

object i_2 {
    /** A new Measurer for the composition's density, kept in the current slot. */
    fun g(composer: Composer): Any {
        val measurer = c0_2(composer.consume(LocalDensity))
        composer.updateRememberedValue(measurer)
        return measurer
    }

    /** Opens the groups [key1] and [key2] and returns [modifier].size([size] dp). */
    fun h(composer: Composer, key1: Int, key2: Int, modifier: Modifier, size: Float): Modifier {
        composer.startReplaceableGroup(key1)
        composer.startReplaceableGroup(key2)
        return modifier.size(size.dp)
    }
}
