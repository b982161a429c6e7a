// Stands in for the obfuscated androidx.paging cachedIn (b4.h_2.a(flow, scope)).
package b4

import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

object h_2 {
    /** [flow] cached in [scope] (Flow<PagingData>.cachedIn). */
    @JvmStatic
    fun <T : Any> a(flow: Flow<PagingData<T>>, scope: CoroutineScope): Flow<PagingData<T>> = flow.cachedIn(scope)
}
