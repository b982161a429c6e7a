package coroutine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** The flow's first value that is not null. */
suspend fun <T : Any> awaitFirst(flow: Flow<T?>): T = flow.filterNotNull().first()
