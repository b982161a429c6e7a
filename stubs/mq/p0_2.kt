// Stands in for the obfuscated kotlinx.coroutines.flow onEach flow (mq.p0_2): [flow] with [action] run on each value before it is passed on.
package mq

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

class p0_2<T>(flow: Flow<T>, action: suspend (T) -> Unit) : Flow<T> by flow.onEach(action)
