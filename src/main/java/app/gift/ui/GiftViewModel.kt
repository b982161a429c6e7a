/*
 * Exposes GiftSendUseCase on a BaseViewModel by forwarding its members to the supplied delegate.
 */
package app.gift.ui

import app.giftsend.GiftSendUseCase
import app.giftsend.GiftSendUseCaseImpl
import app.mvvm.BaseViewModel

class GiftViewModel(
    val delegate: GiftSendUseCase = GiftSendUseCaseImpl(),
) : BaseViewModel(), GiftSendUseCase by delegate
