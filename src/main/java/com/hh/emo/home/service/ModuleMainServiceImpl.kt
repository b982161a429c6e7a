/*
 * Registered as the MainTabObservables service, this class holds the main tab flows. The tab list
 * is built lazily by CanIrregularityProvider. Tab index events go into
 * tabIndexPublishObservableDto, which also feeds tabIndexBehaviorObservableDto with Home as its
 * start value. A logout event pushes Home into that publish flow.
 */
package com.hh.emo.home.service

import com.hh.emo.base.service.MainTabDto
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.e0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.SupportScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.service2.MainTabObservables
import app.service2.UserService

@ServiceAnno(
    value = [
        MainTabObservables::class
    ]
)
class ModuleMainServiceImpl : MainTabObservables {

    /**
     * lazy accepts CanIrregularityProvider.instance as its initializer, so the provider runs once,
     * on first read, with the default synchronized lazy.
     */
    override val mainTabListObservableDto: Flow<List<MainTabDto>> by lazy(CanIrregularityProvider.instance)

    /**
     * Declared before init, so this flow is already assigned when the logout collector emits into
     * it.
     */
    override val tabIndexPublishObservableDto = e0_2.a<MainTabDto>()
    override val tabIndexBehaviorObservableDto = h0_2.s(
        tabIndexPublishObservableDto,
        MainTabDto.Home,
        SupportScope
    )

    override val isCyraTraNowObservableDto = h0_2.a(false, false)

    /**
     * Collection runs in SupportScope for the app's life; UserService must already be
     * registered, since requiredGet is called here during construction.
     */
    init {
        // 账号退出时, tab切换到主页
        ServiceManager.requiredGet(UserService::class.java).loginOutEventObservableDto
            .onEach { tabIndexPublishObservableDto.emit(MainTabDto.Home) }
            .launchIn(SupportScope)
    }

}
