/*
 * Binds app.service.OpenInstallService to OpenInstallServiceImpl through ServiceManager when the
 * module is created and unbinds it when the module is destroyed.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_module_openinstallServiceGenerated extends ModuleServiceImpl {

    /**
     * 注册
     */
    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // 注册 app.service.OpenInstallService
        ServiceManager.register(
                app.service.OpenInstallService.class,
                new SingletonCallable<com.xiaojinzi.module.openinstall.OpenInstallServiceImpl>() {
                    // Only getRaw is supplied, and it constructs OpenInstallServiceImpl with no
                    // arguments; reuse of that object is up to SingletonCallable.
                    @Override
                    public com.xiaojinzi.module.openinstall.OpenInstallServiceImpl getRaw() {
                        return new com.xiaojinzi.module.openinstall.OpenInstallServiceImpl();
                    }
                }
        );

    }

    /**
     * 取消注册
     */
    @Override
    public void onDestroy() {
        // Superclass teardown runs, then the one binding made in onCreate is removed by its
        // interface key.
        super.onDestroy();
        // 取消注册 app.service.OpenInstallService
        ServiceManager.unregister(
              app.service.OpenInstallService.class
        );

    }

    @Override
    public String getHost() {
        // Fixed host string; the class name spells the same words with underscores.
        return "HaoHanApps_module-openinstall";
    }

}
