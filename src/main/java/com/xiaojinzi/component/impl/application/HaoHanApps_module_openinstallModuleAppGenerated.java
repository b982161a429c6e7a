/*
 * Registers OpenInstallModuleApplication for host HaoHanApps_module-openinstall at priority 0 by
 * appending it to the inherited moduleAppList.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.module.openinstall.OpenInstallModuleApplication;

/**
 * ModuleApp的实现类是自动生成的
 */
@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_module_openinstallModuleAppGenerated extends ModuleApplicationImpl {
    @Override
    public void initList() {
        // Super runs first, so this entry comes after any entries the base class adds.
        super.initList();
        moduleAppList.add(new OpenInstallModuleApplication());
    }

    @Override
    public String getHost() {
        return "HaoHanApps_module-openinstall";
    }

    @Override
    public int getPriority() {
        return 0;
    }

}
