package login.usecase

/**
 * 密码登录按钮可点的计算协程。
 *
 * 规则：协议勾选状态通过 + 密码非空。
 */
class CanPasswordLoginCoroutine {
    /**
     * Password content and length are not checked, so one character is enough.
     */
    suspend operator fun invoke(isAgreed: Boolean, password: String): Boolean {
        // 协议没通过，密码再长也点不了登录
        return isAgreed && password.isNotEmpty()
    }
}
