/*
 * Holds DEFAULT_VALUE; its first access also initializes LoginUseCase's companion.
 */
package login.usecase

object UseCaseConstants {
    @JvmField
    val DEFAULT_VALUE = 0

    init {
        // 确保登录用例的伴生对象已初始化
        LoginUseCase.LoginConstants
    }
}
