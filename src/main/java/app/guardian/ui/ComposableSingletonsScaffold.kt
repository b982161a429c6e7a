/*
 * Holds a composable lazy column that repeats StatsSection rows as sample list content.
 */
package app.guardian.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import e.a_2
import v.o1_2

internal object ComposableSingletonsScaffold {
    val listContent: @Composable (() -> Unit) = @Composable {
        LazyColumn(modifier = o1_2.g(Modifier)) {
            // 0..14 is inclusive, so 15 rows render, and each row ignores its item value.
            val items = (0..14).toList()
            items(items) {
                StatsSection(
                    modifier = a_2.m0(o1_2.s(o1_2.h(Modifier, 1.0f)), 20, 16)
                )
            }
        }
    }
}
