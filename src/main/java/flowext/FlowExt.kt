package flowext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The flow's first value (suspends until there is one). */
suspend fun <T> Flow<T>.firstValue(): T = first()
