/*
 * A click callback that reports one gift's id to the view model's delegate.
 */
package app.gift.ui

import com.hh.emo.lib.res.main.GiftItemResDto

/**
 * 选择礼物的操作
 */
class SelectGiftAction(private val gift: GiftItemResDto, private val viewModel: GiftViewModel) :
    () -> Unit {

    override fun invoke() {
        viewModel.delegate.onGiftItemClick(gift.id)
    }

}
