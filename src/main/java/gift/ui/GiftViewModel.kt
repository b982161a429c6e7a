package gift.ui

import app.giftlist.GiftListState
import app.giftlist.GiftGetOrSendOutListUseCaseImpl

import app.mvvm.BaseViewModel

/**
 * All gift-list state and behaviour is delegated to its own GiftGetOrSendOutListUseCaseImpl
 * instance, [delegate].
 */
class GiftViewModel(
        val delegate: GiftListState = GiftGetOrSendOutListUseCaseImpl(),
) :
        BaseViewModel(),
        GiftListState by delegate
