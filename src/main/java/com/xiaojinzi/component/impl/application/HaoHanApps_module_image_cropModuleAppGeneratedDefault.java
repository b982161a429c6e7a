/*
 * Declares host HaoHanApps_module-image-crop at priority 0; initList only runs the base setup, so
 * this class appends no module application of its own.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

/**
 * ModuleApp的实现类是自动生成的
 */
@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_module_image_cropModuleAppGeneratedDefault extends ModuleApplicationImpl {

    @Override
    public String getHost() {
        return "HaoHanApps_module-image-crop";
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
