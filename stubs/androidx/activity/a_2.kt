// Stands in for the obfuscated R8 outline androidx.activity.a_2: q(state) and o(state) read a Compose
// State; N(pagingData, transform) is paging's PagingData.map.
package androidx.activity

import android.app.Dialog
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
}
