// kotlinx.coroutines' Flow.first() under the name the paging use case calls it.
package flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

suspend fun <T> Flow<T>.awaitFirst(): T = first()
