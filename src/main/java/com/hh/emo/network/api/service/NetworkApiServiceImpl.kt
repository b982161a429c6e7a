package com.hh.emo.network.api.service

import api.MainApiImpl
import api.PayApiImpl
import api.UserApiImpl
import api.VipApiImpl
import app.api.AppConfigService
import app.service2.AppApi
import app.service2.MainApi
import app.service2.PayApi
import app.service2.UserApi
import app.service2.VipProvider
import com.xiaojinzi.component.anno.ServiceAnno

/**
 * The app's AppApi: the four network implementations joined by delegation, plus the remote
 * kill-switch read from the config server.
 */
@ServiceAnno(AppApi::class)
class NetworkApiServiceImpl :
    AppApi,
    UserApi by UserApiImpl(),
    VipProvider by VipApiImpl(),
    MainApi by MainApiImpl(),
    PayApi by PayApiImpl() {

    override suspend fun appDisable(): Boolean = AppConfigService.api.appDisable()

}
