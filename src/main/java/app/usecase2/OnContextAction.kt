/*
 * No-argument callback that calls openUserDetail on the use case with the stored context.
 */
package app.usecase2

import android.content.Context

class OnContextAction(
    private val useCase: CommonUseCaseDelegate,
    private val context: Context
) : (() -> Unit) {
    override fun invoke() {
        useCase.openUserDetail(context)
    }
}
