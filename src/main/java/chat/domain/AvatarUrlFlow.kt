/*
 * Turns a flow of customer-service records into a flow of avatar URLs: collect wraps the
 * downstream collector so that each upstream value is passed on as its avatar field.
 */
package chat.domain

import com.hh.emo.lib.res.main.CustomerServiceResDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 客服与头像相关的实现
class AvatarUrlFlow(
    private val upstream: Flow<CustomerServiceResDto?>
): Flow<String?> {

    class AvatarUrlCollector(
        private val collector: FlowCollector<String?>
    ): FlowCollector<CustomerServiceResDto?> {

        override suspend fun emit(value: CustomerServiceResDto?) {
            // A null record becomes a null URL instead of being dropped, so there is one
            // downstream emission for each upstream value.
            collector.emit(value?.avatar)
        }

    }

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            collector = AvatarUrlCollector(
                collector = collector
            )
        )
    }

}
