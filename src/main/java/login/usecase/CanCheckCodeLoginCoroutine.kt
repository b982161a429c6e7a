/*
 * Enables code login only for a valid phone and a non-empty code.
 */
package login.usecase

/**
 * 验证码登录按钮可点的计算协程。
 *
 * 规则：手机号有效 + 验证码输入非空。
 */
class CanCheckCodeLoginCoroutine {
    suspend operator fun invoke(phoneValid: Boolean, checkCode: String): Boolean {
        return phoneValid && checkCode.isNotEmpty()
    }
}
