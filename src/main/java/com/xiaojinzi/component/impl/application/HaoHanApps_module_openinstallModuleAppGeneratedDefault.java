/*
 * Declares host HaoHanApps_module-openinstall at priority 0, like its non-Default twin, but
 * initList only runs the base setup and appends no module application.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * ModuleApp的实现类是自动生成的
 */
@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_module_openinstallModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "HaoHanApps_module-openinstall";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initList() {
        super.initList();
    }

}
