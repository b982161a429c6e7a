/*
 * Holds the help list in a state built by h0_2.a from an empty list and false. getHelpList hands
 * out that state, and initData fills it from AppApi.
 */
package onlinehelp

import app.service2.AppApi
import com.hh.emo.lib.res.main.HelpItemResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.h0_2
import usecase.CommonBaseUseCase

class OnlineHelpUseCaseImpl
    : CommonBaseUseCase(),
    HelpListSource {

    /**
     * 帮助列表
     */
    private val helpListState = h0_2.a(emptyList<HelpItemResDto>(), false)
    override fun getHelpList() = helpListState

    // Base initialisation runs first. If the API call throws, nothing is emitted and the exception
    // leaves initData.
    override suspend fun initData() {
        super.initData()
        helpListState.emit(
            ServiceManager.requiredGet(
                AppApi::class.java
            ).getHelpList()
        )
    }

}
