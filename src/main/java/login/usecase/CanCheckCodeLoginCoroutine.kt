package login.usecase

/**
 * 验证码登录按钮可点的计算协程。
 *
 * 规则：协议通过 + 验证码输入非空。
 */
class CanCheckCodeLoginCoroutine {
    /**
     * Only emptiness is checked, so a whitespace-only code also passes.
     */
    suspend operator fun invoke(isAgreed: Boolean, checkCode: String): Boolean {
        return isAgreed && checkCode.isNotEmpty()
    }
}
