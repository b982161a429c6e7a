/*
 * Holds whether the user has agreed to the service protocol, starting at false. It shows an
 * agreement dialog only while that value is false. Callers await selectProtocol before going on.
 * Once it returns, the value is true and later calls skip the dialog.
 */
package login.usecase

import android.content.Context
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.resultCodeMatchAwait
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.h0_2
import kotlinx.coroutines.flow.first

class ProtocolSelectUseCaseImpl(
    private val commonUseCase: UiController
) : BaseUseCase(), UiController by commonUseCase, ProtocolSelectUseCase {

    /**
     * 是否已经同意
     */
    private val agreedState = h0_2.a(false, false)

    /**
     * 用户协议选择
     */
    override suspend fun selectProtocol(context: Context) {
        // Reads the current agreement value. If it is false, the call suspends on the dialog until
        // the dialog returns result code -1.
        if (!agreedState.first()) {
            // 弹框询问。问用户是否同意服务协议
            Router.with(context)
                .hostAndPath("user/protocolAgreeDialog")
                .requestCodeRandom()
                .resultCodeMatchAwait(-1)
        }
        agreedState.emit(true)
    }

    override fun agreedStateFlow(): a0_2<Boolean> = agreedState

    override fun release() {
        super.release()
        commonUseCase.release()
    }

}
