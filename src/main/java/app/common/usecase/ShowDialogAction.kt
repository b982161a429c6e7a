package app.common.usecase

import android.content.Context

/**
 * Keeps the Context captured so a (Boolean) -> Unit callback can reach updateSettingForInvisibility.
 */
class ShowDialogAction(
    private val useCase: CommonBaseUseCase,
    private val context: Context
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        useCase.updateSettingForInvisibility(context, p1)
    }
}
