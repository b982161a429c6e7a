/*
 * Ties forced logout to two event streams: on each module change it collects the IM offline flow
 * and the token-invalid flow in GlobalScope, and each event calls UserService.logoutLogic with its
 * own reason string. Previous jobs are cancelled first, so repeated module changes never stack
 * collectors.
 */
package com.hh.emo.user

import android.app.Application
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.service.IMService
import app.service2.TokenInvalidProvider
import app.service2.UserService

@ModuleAppAnno
class EmoUserModuleApplication : IApplicationLifecycle, IModuleNotifyChanged {

    override fun onCreate(app: Application) {
    }

    var job1: Job? = null
    var job2: Job? = null

    override fun onModuleChanged(app: Application) {
        job1?.cancel()
        // If the IM service or its offline flow is absent, job1 becomes null and only the
        // token-invalid path stays active.
        job1 = ServiceManager.get(IMService::class.java)?.offlineEventObservableDto?.onEach {
            ServiceManager.requiredGet(UserService::class.java).logoutLogic("IM Offline")
        }?.launchIn(GlobalScope)

        // 监听token无效
        job2?.cancel()
        job2 = ServiceManager.requiredGet(TokenInvalidProvider::class.java).tokenInvalidObservableDTO.onEach {
            ServiceManager.requiredGet(UserService::class.java).logoutLogic("tokenInvalid")
        }.launchIn(GlobalScope)

    }

    override fun onDestroy() {
    }

}
