/*
 * No-argument callback that calls blockUser on the use case with the stored context.
 */
package app.usecase2

import android.content.Context

class OnOpenAction(
    private val useCase: CommonUseCaseDelegate,
    private val context: Context
) : (() -> Unit) {
    override fun invoke() {
        useCase.blockUser(context)
    }
}
