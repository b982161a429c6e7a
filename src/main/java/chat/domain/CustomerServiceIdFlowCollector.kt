package chat.domain

import com.hh.emo.lib.res.main.CustomerServiceResDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the customer service value to its `userId`, which must not be null.
 */
class CustomerServiceIdFlowCollector(
    val downstream: FlowCollector<String>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-null value of another type throws ClassCastException; a null value or null userId
        // throws NullPointerException.
        value as CustomerServiceResDto?
        downstream.emit(value?.userId!!)
    }
}
