/*
 * A view model that gets every VipUseCase member by delegation to one VipUseCaseImpl created with
 * it.
 */
package app.recharge

import app.mvvm.BaseViewModel
import user.vip.VipUseCase
import user.vip.VipUseCaseImpl

class CommonUseCaseDelegate : BaseViewModel(),
    VipUseCase by VipUseCaseImpl() {
}
