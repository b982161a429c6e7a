/*
 * Registers develop.datetime.DevelopFunctionService under the extra name "module-system", backed
 * by DevelopFunctionServiceImpl. On destruction it removes the binding by the same class and name
 * pair.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_module_systemServiceGenerated extends ModuleServiceImpl {

    /**
     * 注册
     */
    @Override
    public void onCreate(Application application) {
        // The register call below passes a name as a second key. onDestroy repeats the identical
        // string, so the two literals must be changed together.
        super.onCreate(application);
        // 注册 develop.datetime.DevelopFunctionService
        ServiceManager.register(
                develop.datetime.DevelopFunctionService.class, "module-system",
                new SingletonCallable<com.xiaojinzi.module.system.service.DevelopFunctionServiceImpl>() {
                    @Override
                    public com.xiaojinzi.module.system.service.DevelopFunctionServiceImpl getRaw() {
                        return new com.xiaojinzi.module.system.service.DevelopFunctionServiceImpl();
                    }
                }
        );

    }

    /**
     * 取消注册
     */
    @Override
    public void onDestroy() {
        // Removal names both the class and "module-system", mirroring onCreate.
        super.onDestroy();
        // 取消注册 develop.datetime.DevelopFunctionService
        ServiceManager.unregister(
              develop.datetime.DevelopFunctionService.class, "module-system"
        );

    }

    @Override
    public String getHost() {
        // This host string is separate from the registration name used in onCreate and onDestroy.
        return "HaoHanApps_module-system";
    }

}
