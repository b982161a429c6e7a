package flowutils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** The flow's first value, which may be null. */
suspend fun <T> Flow<T>.awaitFirstNullable(): T = first()

/** The flow's first value that is not null (suspends until there is one). */
suspend fun <T : Any> Flow<T?>.awaitFirst(): T = filterNotNull().first()
