// Stands in for the obfuscated R8 outline androidx.activity.a_2: q(state) and o(state) read a Compose
// State; N(pagingData, transform) is paging's PagingData.map.
package androidx.activity

import android.app.Dialog
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.map

object a_2 {
    /** The current value of [state]. */
    @JvmStatic
    fun <T> q(state: State<T>): T = state.value

    /** The dialog that [state] holds, where a page frame keeps its loading dialog as Any. */
    @JvmStatic
    fun q(state: MutableState<Any?>): Dialog? = state.value as Dialog?

    @JvmStatic
    fun <T> o(state: State<T>): T = state.value
    /** [pagingData] with each item mapped by [transform] (PagingData.map). */
    @JvmStatic
    fun <T : Any, R : Any> N(pagingData: PagingData<T>, transform: suspend (T) -> R): PagingData<R> =
        pagingData.map(transform)

    /** offset(x, y) in dp; the result also takes the next modifier by [OffsetModifier.m]. */
    @JvmStatic
    fun U(modifier: androidx.compose.ui.Modifier, x: Float, y: Float): OffsetModifier =
        OffsetModifier(modifier.offset(x.dp, y.dp))

    /** A modifier whose [m] is then(). */
    class OffsetModifier(private val inner: androidx.compose.ui.Modifier) : androidx.compose.ui.Modifier by inner {
        fun m(other: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = inner.then(other)
    }
}
