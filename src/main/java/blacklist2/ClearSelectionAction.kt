/*
 * Dismiss action: clearing the selected item hides the unblock dialog.
 */
package blacklist2

class ClearSelectionAction(
  private val viewModel: CommonUseCaseDelegate
) : ()->Unit {
  override fun invoke() {
    viewModel.blockedItemState().value = null
  }
}
