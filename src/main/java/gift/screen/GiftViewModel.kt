/*
 * Gift view model delegating the gift-list use case to its own GiftListUseCaseImpl instance.
 */
package gift.screen

import app.mvvm.BaseViewModel
import user.gift.GiftListUseCase
import user.gift.GiftListUseCaseImpl

class GiftViewModel : BaseViewModel(), GiftListUseCase by GiftListUseCaseImpl()
