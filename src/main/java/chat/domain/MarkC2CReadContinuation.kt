package chat.domain

/**
 * 处理 suspend 函数 markC2CMessageRead 的 Continuation 参数
 */
class MarkC2CReadContinuation(
    private val useCase: ChatUseCaseImpl
) {
    /**
     * Forwards to markC2CMessageRead with no added arguments or logic.
     */
    suspend operator fun invoke() = useCase.markC2CMessageRead()
}
