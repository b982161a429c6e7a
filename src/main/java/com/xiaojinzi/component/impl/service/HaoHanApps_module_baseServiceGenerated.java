/*
 * Binds nine service interfaces to implementation classes in ServiceManager when the module is
 * created, and removes the same nine bindings when it is destroyed. onCreate and onDestroy go
 * through the interfaces in the same order, and each step is one call keyed only by the interface
 * class. A key added to one method must therefore be added to the other. No implementation is
 * built here: each one is wrapped in a SingletonCallable whose getRaw constructs it on demand.
 * getHost supplies the module's fixed host string.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_module_baseServiceGenerated extends ModuleServiceImpl {

    /**
     * 注册
     */
    @Override
    public void onCreate(Application application) {
        // The superclass runs its own creation step before the registrations, and the Application
        // is passed only to it. Each register call pairs an interface class with a factory. For
        // example, app.service.AudioPlayer is bound to AudioServiceImpl, and the interface name
        // need not match the implementation name.
        super.onCreate(application);
        // 注册 app.service.MediaService
        ServiceManager.register(
                app.service.MediaService.class,
                new SingletonCallable<com.xiaojinzi.module.base.service.CommonRouteResultServiceImpl>() {
                    // Only getRaw is overridden here; SingletonCallable decides whether its result
                    // is created once and reused.
                    @Override
                    public com.xiaojinzi.module.base.service.CommonRouteResultServiceImpl getRaw() {
                        // A plain no-argument constructor call, made when the factory is asked for
                        // the object rather than while onCreate runs.
                        return new com.xiaojinzi.module.base.service.CommonRouteResultServiceImpl();
                    }
                }
        );
        // 注册 app.service.AudioPlayer
        ServiceManager.register(
                app.service.AudioPlayer.class,
                new SingletonCallable<com.xiaojinzi.module.base.service.AudioServiceImpl>() {
                    @Override
                    public com.xiaojinzi.module.base.service.AudioServiceImpl getRaw() {
                        return new com.xiaojinzi.module.base.service.AudioServiceImpl();
                    }
                }
        );
        // 注册 app.service.ServiceMarker
        ServiceManager.register(
                app.service.ServiceMarker.class,
                new SingletonCallable<com.xiaojinzi.module.base.service.ImageSelectServiceImpl>() {
                    @Override
                    public com.xiaojinzi.module.base.service.ImageSelectServiceImpl getRaw() {
                        return new com.xiaojinzi.module.base.service.ImageSelectServiceImpl();
                    }
                }
        );
        // 注册 develop.datetime.DateTimeService
        ServiceManager.register(
                develop.datetime.DateTimeService.class,
                new SingletonCallable<com.xiaojinzi.module.base.service.develop.CommonDevelopDateTimeServiceImpl>() {
                    @Override
                    public com.xiaojinzi.module.base.service.develop.CommonDevelopDateTimeServiceImpl getRaw() {
                        // DateTimeService lives in the develop.datetime package while the other
                        // keys here are under app.service; register treats them the same.
                        return new com.xiaojinzi.module.base.service.develop.CommonDevelopDateTimeServiceImpl();
                    }
                }
        );
        // 注册 app.service.ClipboardService
        ServiceManager.register(
                app.service.ClipboardService.class,
                new SingletonCallable<com.xiaojinzi.module.base.service.SystemServiceImpl>() {
                    @Override
                    public com.xiaojinzi.module.base.service.SystemServiceImpl getRaw() {
                        return new com.xiaojinzi.module.base.service.SystemServiceImpl();
                    }
                }
        );
        // 注册 app.service.AppVersionProvider
        ServiceManager.register(
                app.service.AppVersionProvider.class,
                new SingletonCallable<com.xiaojinzi.module.base.service.CommonAppInfoServiceImpl>() {
                    @Override
                    public com.xiaojinzi.module.base.service.CommonAppInfoServiceImpl getRaw() {
                        return new com.xiaojinzi.module.base.service.CommonAppInfoServiceImpl();
                    }
                }
        );
        // 注册 app.service.SystemShareService
        ServiceManager.register(
                app.service.SystemShareService.class,
                new SingletonCallable<com.xiaojinzi.module.base.service.SystemShareServiceImpl>() {
                    @Override
                    public com.xiaojinzi.module.base.service.SystemShareServiceImpl getRaw() {
                        return new com.xiaojinzi.module.base.service.SystemShareServiceImpl();
                    }
                }
        );
        // 注册 app.service.ThemeProvider
        ServiceManager.register(
                app.service.ThemeProvider.class,
                new SingletonCallable<com.xiaojinzi.module.base.service.AppThemeServiceImpl>() {
                    @Override
                    public com.xiaojinzi.module.base.service.AppThemeServiceImpl getRaw() {
                        return new com.xiaojinzi.module.base.service.AppThemeServiceImpl();
                    }
                }
        );
        // 注册 app.service.SharedPrefs
        ServiceManager.register(
                app.service.SharedPrefs.class,
                new SingletonCallable<com.xiaojinzi.module.base.service.SPServiceImpl>() {
                    @Override
                    public com.xiaojinzi.module.base.service.SPServiceImpl getRaw() {
                        // SharedPrefs is the last binding, so a new one appended after it needs a
                        // matching unregister at the end of onDestroy.
                        return new com.xiaojinzi.module.base.service.SPServiceImpl();
                    }
                }
        );

    }

    /**
     * 取消注册
     */
    @Override
    public void onDestroy() {
        // Superclass teardown runs first, then each unregister removes one interface key. No
        // factory is passed, so the class alone names the binding. The order mirrors onCreate,
        // from MediaService through SharedPrefs.
        super.onDestroy();
        // 取消注册 app.service.MediaService
        ServiceManager.unregister(
              app.service.MediaService.class
        );
        // 取消注册 app.service.AudioPlayer
        ServiceManager.unregister(
              app.service.AudioPlayer.class
        );
        // 取消注册 app.service.ServiceMarker
        ServiceManager.unregister(
              app.service.ServiceMarker.class
        );
        // 取消注册 develop.datetime.DateTimeService
        ServiceManager.unregister(
              develop.datetime.DateTimeService.class
        );
        // 取消注册 app.service.ClipboardService
        ServiceManager.unregister(
              app.service.ClipboardService.class
        );
        // 取消注册 app.service.AppVersionProvider
        ServiceManager.unregister(
              app.service.AppVersionProvider.class
        );
        // 取消注册 app.service.SystemShareService
        ServiceManager.unregister(
              app.service.SystemShareService.class
        );
        // 取消注册 app.service.ThemeProvider
        ServiceManager.unregister(
              app.service.ThemeProvider.class
        );
        // 取消注册 app.service.SharedPrefs
        ServiceManager.unregister(
              app.service.SharedPrefs.class
        );

    }

    /**
     * getHost returns a constant that does not depend on the Application or on the registrations.
     */
    @Override
    public String getHost() {
        // The host string uses hyphens where the class name uses underscores.
        return "HaoHanApps_module-base";
    }

}
