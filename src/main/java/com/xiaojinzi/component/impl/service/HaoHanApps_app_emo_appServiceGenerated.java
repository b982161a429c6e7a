/*
 * Binds three service interfaces to implementation factories when the module is created and
 * removes the same three bindings when it is destroyed. onCreate runs the parent first, then hands
 * each interface with a SingletonCallable to ServiceManager, and onDestroy undoes each binding,
 * including the auto-init mark. The host string is the same one the interceptor class for this
 * module returns.
 */
package com.xiaojinzi.component.impl.service;

import app.service.AppIconProvider;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import app.service2.AppEnvConfig;
import app.service2.EmoKeepAliveService;

@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_app_emo_appServiceGenerated extends ModuleServiceImpl {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // Held in a local because the interface is marked for auto-init before this factory is
        // registered under it.
        SingletonCallable<? extends EmoKeepAliveService> keepAliveServiceCallable = new SingletonCallable<com.hh.emo.spi.EmoKeepAliveServiceImpl>() {
            @Override
            public com.hh.emo.spi.EmoKeepAliveServiceImpl getRaw() {
                // getRaw builds a new object each time it is called, so any reuse depends on the
                // SingletonCallable wrapper.
                return new com.hh.emo.spi.EmoKeepAliveServiceImpl();
            }
        };
        ServiceManager.registerAutoInit(EmoKeepAliveService.class);
        ServiceManager.register(
                EmoKeepAliveService.class,
                keepAliveServiceCallable
        );
        // Interface and implementation names differ, and lookups of AppEnvConfig get
        // EmoAppInfoServiceImpl exactly as paired here.
        ServiceManager.register(
                AppEnvConfig.class,
                new SingletonCallable<com.hh.emo.spi.EmoAppInfoServiceImpl>() {
                    @Override
                    public com.hh.emo.spi.EmoAppInfoServiceImpl getRaw() {
                        return new com.hh.emo.spi.EmoAppInfoServiceImpl();
                    }
                }
        );
        ServiceManager.register(
                AppIconProvider.class,
                new SingletonCallable<com.hh.emo.spi.CommonAppInfoAdapterServiceImplForEmo>() {
                    @Override
                    public com.hh.emo.spi.CommonAppInfoAdapterServiceImplForEmo getRaw() {
                        return new com.hh.emo.spi.CommonAppInfoAdapterServiceImplForEmo();
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The auto-init mark is cleared before the keep-alive binding is removed, the same order
        // onCreate used to add them.
        ServiceManager.unregisterAutoInit(EmoKeepAliveService.class);
        ServiceManager.unregister(EmoKeepAliveService.class);
        ServiceManager.unregister(AppEnvConfig.class);
        ServiceManager.unregister(AppIconProvider.class);
    }

    @Override
    public String getHost() {
        return "HaoHanApps_app-emo_app";
    }

}
