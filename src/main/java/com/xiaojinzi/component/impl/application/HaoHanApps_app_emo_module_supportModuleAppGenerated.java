/*
 * Registers the ModuleApplication from com.hh.emo.support for host
 * HaoHanApps_app-emo_module-support at priority 0 by appending it to the inherited moduleAppList.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.hh.emo.support.ModuleApplication;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * ModuleApp的实现类是自动生成的
 */
@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_app_emo_module_supportModuleAppGenerated extends ModuleApplicationImpl {
    @Override
    public void initList() {
        // Super runs first, so this entry comes after any entries the base class adds.
        super.initList();
        moduleAppList.add(new ModuleApplication());
    }

    @Override
    public String getHost() {
        return "HaoHanApps_app-emo_module-support";
    }

    @Override
    public int getPriority() {
        return 0;
    }

}
