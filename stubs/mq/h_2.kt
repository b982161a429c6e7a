// Stands in for the obfuscated kotlinx.coroutines FlowCollector (mq.h_2; a(value) = emit(value)).
package mq

import kotlinx.coroutines.flow.FlowCollector

interface h_2<T> : FlowCollector<T> {
    suspend fun a(value: T) = emit(value)
}
