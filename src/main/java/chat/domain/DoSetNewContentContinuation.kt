package chat.domain

/**
 * 处理 suspend 函数 doSetNewContent 的 Continuation 参数
 */
class DoSetNewContentContinuation(
    private val useCase: ChatUseCaseImpl
) {
    /**
     * Calls doSetNewContent with the fixed arguments null and 0L.
     */
    suspend operator fun invoke() = useCase.doSetNewContent(null, 0L)
}
