/*
 * Each invocation adds one to the view model's cacheSizeState value.
 */
package app.settings2

class IncrementCounterAction(private val viewModel: CommonBaseViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.cacheSizeState.value = viewModel.cacheSizeState.value + 1
    }
}
