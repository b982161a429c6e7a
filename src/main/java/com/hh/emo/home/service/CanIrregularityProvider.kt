/*
 * A single Function0 instance that serves as the lazy initializer for ModuleMainServiceImpl's tab
 * list flow.
 */
package com.hh.emo.home.service

import com.xiaojinzi.component.impl.service.ServiceManager
import app.service2.AppEnvConfig
import app.home.tabs.MainTabListFlow

// Builds the main tab list from the irregularity switch
class CanIrregularityProvider private constructor() : Function0<MainTabListFlow> {
    /**
     * Each call looks up AppEnvConfig through ServiceManager and wraps its
     * canIrregularityObservableDto in a new MainTabListFlow, so AppEnvConfig must be resolvable by
     * then.
     */
    override fun invoke(): MainTabListFlow {
        val canIrregularityObservableDto =
            ServiceManager.requiredGet(AppEnvConfig::class.java).canIrregularityObservableDto
        return MainTabListFlow(canIrregularityObservableDto)
    }

    companion object {
        val instance = CanIrregularityProvider()
    }
}
