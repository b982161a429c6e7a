/*
 * Turns a send failure into user feedback and ignores any throwable that is not an
 * IMSendMessageException. For a handled error, it first emits a keyboard-close flag string. It
 * then maps the error code to a localized tip shown through the use case.
 */
package chat.domain

import android.app.Activity
import com.hh.emo.R
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.module.base.service.IMSendMessageException
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.o
import com.xiaojinzi.support.ktx.s_2

/**
 * 处理 imSendMessageExceptionSolve 的逻辑
 */
internal class SendErrorHandlerAction(
    private val error: Throwable,
    private val useCase: ChatUseCaseImpl
) {
    suspend fun invoke() {
        if (error is IMSendMessageException) {
            // Emitted for every IMSendMessageException, including codes that have no matching
            // branch below.
            s_2
                .b
                .emit("EmoChatCloseKeyboardEventFlag")

            // A code not listed here falls through with no tip. Each listed code picks its own
            // string resource.
            when (error.errorCode) {
                6014 -> {
                    useCase.showTip(
                        message = n_2.h(R.string.res_str_tip69)
                    )
                }

                20003 -> {
                    useCase.showTip(
                        message = n_2.h(R.string.res_str_tip70)
                    )
                }

                120100 -> {
                    useCase.showTip(
                        message = n_2.h(R.string.res_str_tip65)
                    )
                }

                120101 -> {
                    useCase.showTip(
                        message = n_2.h(R.string.res_str_tip61)
                    )
                }

                120102 -> {
                    useCase.showTip(
                        message = n_2.h(R.string.res_str_tip60)
                    )
                }

                120103 -> {
                    useCase.showTip(
                        message = n_2.h(R.string.res_str_tip73)
                    )
                }

                120104 -> {
                    useCase.showTip(
                        message = n_2.h(R.string.res_str_tip66)
                    )
                }

                120200 -> {
                    // Unlike showTip in the other branches, this call is awaited, so the routing
                    // below starts only after it returns.
                    useCase.showTipAndWait(message = n_2.h(R.string.res_str_tip59))
                    // 提示之后跳转充值页
                    o
                        .a
                        .b()
                        ?.let { activityContext: Activity ->
                            Router
                                .with(activityContext)
                                .hostAndPath("user/recharge")
                                ?.forward()
                        }
                }
            }

        }

    }
}
