/*
 * Maps each upstream phone string to whether it matches LoginUseCase.PHONE_PATTERN as a whole, for
 * validation checks.
 */
package forgotpassword.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import login.usecase.LoginUseCase

/**
 * 手机号是否有效
 */
class PhoneValidityFlow(
    private val upstream: Flow<String>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect {
            collector.emit(LoginUseCase.PHONE_PATTERN.matches(it))
        }
    }

}
