package app.common.usecase3

import com.xiaojinzi.support.ktx.h0_2

/**
 * The agreement row: ticks or unticks "read and agreed", which decides whether the cancellation
 * can be applied for.
 */
class DismissDialogLambda(val viewModel: CommonBaseViewModel) : () -> Unit {
    override fun invoke() {
        h0_2.x(viewModel.delegate.canCancel)
    }
}
