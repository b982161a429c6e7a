package app.compose

import app.mvvm.BaseViewModel
import com.xiaojinzi.support.ktx.ValueStateHolder
import com.xiaojinzi.support.ktx.ValueStateHolders

/**
 * View model of the web page: the address it shows and whether its title bar is shown.
 */
class ShowConfirmViewModelImpl : BaseViewModel() {

    val url: ValueStateHolder<String?> = ValueStateHolders.create()

    val showTitleBar: ValueStateHolder<Boolean> = ValueStateHolders.create()

}
