/*
 * Picks the enabled state for the current login mode; the when has no else, so each new VerifyMode
 * value needs a branch.
 */
package login.usecase

import feedback.VerifyMode

/**
 * 登录按钮可点的计算协程。
 *
 * 规则：根据当前登录类型选用对应的可点状态。
 */
class CanLoginCoroutine {
    suspend operator fun invoke(
        loginMode: VerifyMode,
        codeLoginEnabled: Boolean,
        passwordLoginEnabled: Boolean,
    ): Boolean {
        return when (loginMode) {
            VerifyMode.CHECK_CODE -> codeLoginEnabled
            VerifyMode.PASSWORD -> passwordLoginEnabled
        }
    }
}
