package gift.ui

import app.giftlist.GiftListState
import giftlist.GiftListUseCaseImpl

import app.mvvm.BaseViewModel

/**
 * All gift-list state and behaviour is delegated to its own GiftListUseCaseImpl instance.
 */
class GiftViewModel :
        BaseViewModel(),
        GiftListState by GiftListUseCaseImpl()
