/*
 * Row tap action: storing the tapped item as the selection opens the confirm dialog.
 */
package blacklist2

import com.hh.emo.lib.res.user.BlackItemDto

class SelectBlockedItemAction(
  private val viewModel: CommonUseCaseDelegate,
  private val userInfo: BlackItemDto,
) : ()->Unit {


  override fun invoke() {
    viewModel.blockedItemState().value = userInfo
  }
}
