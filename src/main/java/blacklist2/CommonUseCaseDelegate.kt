package blacklist2

import blacklist.BlacklistUseCase
import blacklist.BlacklistUseCaseImpl
import app.mvvm.BaseViewModel

// All use case calls go to a default BlacklistUseCaseImpl
class CommonUseCaseDelegate constructor(
    val delegate: BlacklistUseCase = BlacklistUseCaseImpl(),
) : BaseViewModel(), BlacklistUseCase by delegate

/**
 * A long press on a blacklisted user's row ([BlackItemCell]) selects that user for unblocking, as
 * [SelectBlockedItemAction] does for a tap.
 */
fun CommonUseCaseDelegate.onBlackItemLongClick(item: com.hh.emo.lib.res.user.BlackItemDto) {
    SelectBlockedItemAction(this, item).invoke()
}
