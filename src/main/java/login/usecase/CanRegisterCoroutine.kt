package login.usecase

/**
 * 注册按钮可点的计算协程。
 *
 * 规则：协议通过 + 手机号非空 + 验证码非空。
 */
class CanRegisterCoroutine {
    suspend operator fun invoke(
        isAgreed: Boolean,
        phoneNumber: String,
        code: String,
    ): Boolean {
        // PHONE_PATTERN is not applied here, so any non-empty phone string passes.
        return isAgreed && phoneNumber.isNotEmpty() && code.isNotEmpty()
    }
}
