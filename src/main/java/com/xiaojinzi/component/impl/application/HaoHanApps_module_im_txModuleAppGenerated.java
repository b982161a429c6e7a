/*
 * Registers IMTXModuleApplication for host HaoHanApps_module-im-tx at priority 0 by appending it
 * to the inherited moduleAppList.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.module.im.tx.IMTXModuleApplication;

/**
 * ModuleApp的实现类是自动生成的
 */
@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_module_im_txModuleAppGenerated extends ModuleApplicationImpl {
    @Override
    public void initList() {
        // Super runs first, so this entry comes after any entries the base class adds.
        super.initList();
        moduleAppList.add(new IMTXModuleApplication());
    }

    @Override
    public String getHost() {
        return "HaoHanApps_module-im-tx";
    }

    @Override
    public int getPriority() {
        return 0;
    }

}
