/*
 * Enables registering only when the phone is valid and both code and password are non-empty.
 */
package login.usecase

/**
 * 注册按钮可点的计算协程。
 *
 * 规则：手机号有效 + 验证码非空 + 密码非空。
 */
class CanRegisterCoroutine {
    suspend operator fun invoke(
        phoneValid: Boolean,
        code: String,
        password: String,
    ): Boolean {
                return phoneValid && code.isNotEmpty() && password.isNotEmpty()
    }
}
