/*
 * Binds app.platform.spi.AnalyticsService to BuglySpiImpl in ServiceManager when the module is
 * created and removes that binding when it is destroyed.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

@Keep
@ComponentGeneratedAnno
public final class Module_common_buglyServiceGenerated extends ModuleServiceImpl {

    /**
     * 注册
     */
    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // 注册 app.platform.spi.AnalyticsService
        ServiceManager.register(
                app.platform.spi.AnalyticsService.class,
                new SingletonCallable<com.xiaojinzi.module.common.bugly.spi.BuglySpiImpl>() {
                    @Override
                    public com.xiaojinzi.module.common.bugly.spi.BuglySpiImpl getRaw() {
                        // getRaw constructs BuglySpiImpl with no arguments per call; whether one
                        // instance is kept is up to SingletonCallable.
                        return new com.xiaojinzi.module.common.bugly.spi.BuglySpiImpl();
                    }
                }
        );

    }

    /**
     * 取消注册
     */
    @Override
    public void onDestroy() {
        // Superclass teardown runs first, then the single AnalyticsService key registered in
        // onCreate is removed.
        super.onDestroy();
        // 取消注册 app.platform.spi.AnalyticsService
        ServiceManager.unregister(
              app.platform.spi.AnalyticsService.class
        );

    }

    @Override
    public String getHost() {
        // Fixed host string, using the same underscores as the class name.
        return "module_common_bugly";
    }

}
