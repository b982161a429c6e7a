package app.common.usecase

/**
 * Gives the use case a (Boolean) -> Unit shape; the flag goes to updateSettingForVideoChat.
 */
class SetLoadingStateAction(private val useCase: CommonBaseUseCase) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        useCase.updateSettingForVideoChat(p1)
    }
}
