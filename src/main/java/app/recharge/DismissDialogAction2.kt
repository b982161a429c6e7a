/*
 * Invoking sets the delegate's submitting value to false.
 */
package app.recharge

class DismissDialogAction2(private val viewModel: CommonUseCaseDelegate) : Function0<Unit> {
    override fun invoke() {
        viewModel.submitting.value = false
    }
}
