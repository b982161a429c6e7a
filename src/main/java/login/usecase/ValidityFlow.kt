package login.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/**
 * Emits one Boolean per upstream phone string: whether it matches LoginUseCase.PHONE_PATTERN.
 */
class ValidityFlow(private val upstream: Flow<String>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { phone ->
            val isValid = LoginUseCase.PHONE_PATTERN.matches(phone)
            collector.emit(isValid)
        }
    }

}
