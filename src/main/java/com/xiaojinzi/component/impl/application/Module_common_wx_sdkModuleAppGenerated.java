/*
 * Describes one module by a fixed host string and priority 0, and supplies one module application
 * object through the inherited list.
 */
package com.xiaojinzi.component.impl.application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

@Keep
@ComponentGeneratedAnno
public final class Module_common_wx_sdkModuleAppGenerated extends ModuleApplicationImpl {

    @Override
    public void initList() {
        super.initList();
        // Added after the parent's setup, and each call to initList creates and appends a new
        // instance.
        this.moduleAppList.add(
                new com.xiaojinzi.module.common.wx.sdk.WxSdkModuleApplication()
        );
    }

    @Override
    public String getHost() {
        return "module_common_wx_sdk";
    }

    @Override
    public int getPriority() {
        return 0;
    }

}
