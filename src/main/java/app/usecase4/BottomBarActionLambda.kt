/*
 * Composable function object that renders WithdrawalRecordPage when it is invoked.
 */
package app.usecase4

import androidx.compose.runtime.Composable

class BottomBarActionLambda(private val flags: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WithdrawalRecordPage()
    }
}
