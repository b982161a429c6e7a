/*
 * Confirm action: hands the selected item to the delegate's unblockUser.
 */
package blacklist2

import com.hh.emo.lib.res.user.BlackItemDto

class UnblockAction(
  private val viewModel: CommonUseCaseDelegate,
  private val userInfo : BlackItemDto
) : ()->Unit {
  override fun invoke() {
    viewModel.delegate.unblockUser(userInfo)
  }
}
