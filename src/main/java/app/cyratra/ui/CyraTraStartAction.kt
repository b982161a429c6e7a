/*
 * Click handler on CyraTraBody's start prompt; calls the use case's start().
 */
package app.cyratra.ui

class CyraTraStartAction(
    private val viewModel: CyraTraListViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.useCase.start()
    }
}
