/*
 * Acts as a two-argument composable function: invoke ignores changed and calls UserScreen with the
 * composer and the stored flags with bit 0x1 set.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class SearchScreenPreview(private val flags: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        UserScreen(composer, flags or 0x1)
    }
}
