/*
 * No-argument callback that forwards each call to the delegate controller's onRetry.
 */
package app.chat

// 闭包持有者事件回调适配
class ViewModelCallAction(private val viewModel: ChatViewModelDelegate)  : () -> Unit {
  override fun invoke() {
    viewModel.controller.onRetry()
  }
}
