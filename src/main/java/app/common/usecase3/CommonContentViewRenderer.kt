/*
 * Renders AgreementDialog as a no-argument composable function object.
 */
package app.common.usecase3

import androidx.compose.runtime.Composable

class CommonContentViewRenderer : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AgreementDialog()
    }
}
