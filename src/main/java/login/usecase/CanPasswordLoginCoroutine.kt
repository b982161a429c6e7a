/*
 * Enables password login only for a valid phone and a non-empty password.
 */
package login.usecase

/**
 * 密码登录按钮可点的计算协程。
 *
 * 规则：手机号有效 + 密码非空。
 */
class CanPasswordLoginCoroutine {
    suspend operator fun invoke(phoneValid: Boolean, password: String): Boolean {
        // 手机号无效时，密码再长也点不了登录
        return phoneValid && password.isNotEmpty()
    }
}
