/*
 * Sets up this module's services when it is created: one decorator on AppApi plus nine interface
 * bindings, each backed by a SingletonCallable whose getRaw builds the implementation.
 * AppInitializer is the only interface here marked for auto-init. onDestroy removes the decorator
 * by the same key and unregisters each of the nine interfaces, so any interface added to onCreate
 * needs a matching removal there.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.DecoratorCallable;
import com.xiaojinzi.component.support.SingletonCallable;

import app.platform.spi.CosCredentialService;

import app.service2.AppApi;
import app.service2.AppCacheService;
import app.service2.SettingsProvider;
import app.service2.TokenInvalidProvider;
import app.service2.AppInitializer;
import app.service2.AppUpdateService;
import app.service2.UserIdStore;
import app.service2.PermissionNavigator;
import app.service2.UserServiceDecorator;
import app.service2.AppDisableConfig;

@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_app_emo_module_baseServiceGenerated extends ModuleServiceImpl {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // Adds a decorator instead of a base binding, and the plain AppApi implementation is
        // registered by the network-api module's service class.
        ServiceManager.registerDecorator(
                AppApi.class,
                "6c856bce-bf56-4c82-84f0-b9acebb3b0f2",
                new DecoratorCallable<AppApi>() {
                    @Override
                    public AppApi get(
                            AppApi previousTService
                    ) {
                        // Each call wraps whatever AppApi instance ServiceManager passes in, so
                        // the previous service is handed to the wrapper rather than dropped.
                        return new UserServiceDecorator(previousTService);
                    }

                    @Override
                    public int priority() {
                        // Fixed priority 0 for this decorator.
                        return 0;
                    }
                }
        );
        // The bindings below pair interfaces with implementation classes whose names often do not
        // match, such as TokenInvalidProvider served by AppEventServiceImpl and UserIdStore by
        // ChatUserInfoCacheServiceImpl, and lookups return exactly these pairings.
        ServiceManager.register(
                CosCredentialService.class,
                new SingletonCallable<com.hh.emo.base.service.TxOssCredentialGetServiceImpl>() {
                    @Override
                    public com.hh.emo.base.service.TxOssCredentialGetServiceImpl getRaw() {
                        return new com.hh.emo.base.service.TxOssCredentialGetServiceImpl();
                    }
                }
        );
        ServiceManager.register(
                TokenInvalidProvider.class,
                new SingletonCallable<com.hh.emo.base.service.AppEventServiceImpl>() {
                    @Override
                    public com.hh.emo.base.service.AppEventServiceImpl getRaw() {
                        return new com.hh.emo.base.service.AppEventServiceImpl();
                    }
                }
        );
        // Kept in a local because AppInitializer is marked for auto-init before this factory is
        // registered.
        SingletonCallable<? extends AppInitializer> appInitializerCallable = new SingletonCallable<com.hh.emo.base.service.AppRuntimeServiceImpl>() {
            @Override
            public com.hh.emo.base.service.AppRuntimeServiceImpl getRaw() {
                return new com.hh.emo.base.service.AppRuntimeServiceImpl();
            }
        };
        // Only AppInitializer gets the auto-init mark in this class, and every other service here
        // is registered without it.
        ServiceManager.registerAutoInit(AppInitializer.class);
        ServiceManager.register(
                AppInitializer.class,
                appInitializerCallable
        );
        ServiceManager.register(
                AppUpdateService.class,
                new SingletonCallable<com.hh.emo.base.service.AppUpdateServiceImpl>() {
                    @Override
                    public com.hh.emo.base.service.AppUpdateServiceImpl getRaw() {
                        return new com.hh.emo.base.service.AppUpdateServiceImpl();
                    }
                }
        );
        ServiceManager.register(
                SettingsProvider.class,
                new SingletonCallable<com.hh.emo.base.service.AppConfigServiceImpl>() {
                    @Override
                    public com.hh.emo.base.service.AppConfigServiceImpl getRaw() {
                        return new com.hh.emo.base.service.AppConfigServiceImpl();
                    }
                }
        );
        ServiceManager.register(
                UserIdStore.class,
                new SingletonCallable<com.hh.emo.base.service.ChatUserInfoCacheServiceImpl>() {
                    @Override
                    public com.hh.emo.base.service.ChatUserInfoCacheServiceImpl getRaw() {
                        return new com.hh.emo.base.service.ChatUserInfoCacheServiceImpl();
                    }
                }
        );
        // AppDisableConfig is served by SettingServiceImpl, while SettingsProvider above is served
        // by AppConfigServiceImpl, so the two similar names point to different classes.
        ServiceManager.register(
                AppDisableConfig.class,
                new SingletonCallable<com.hh.emo.base.service.SettingServiceImpl>() {
                    @Override
                    public com.hh.emo.base.service.SettingServiceImpl getRaw() {
                        return new com.hh.emo.base.service.SettingServiceImpl();
                    }
                }
        );
        // PermissionNavigator maps to EmoCommonRouteResultServiceImpl.
        ServiceManager.register(
                PermissionNavigator.class,
                new SingletonCallable<com.hh.emo.base.service.EmoCommonRouteResultServiceImpl>() {
                    @Override
                    public com.hh.emo.base.service.EmoCommonRouteResultServiceImpl getRaw() {
                        return new com.hh.emo.base.service.EmoCommonRouteResultServiceImpl();
                    }
                }
        );
        ServiceManager.register(
                AppCacheService.class,
                new SingletonCallable<com.hh.emo.base.service.AppCacheServiceImpl>() {
                    @Override
                    public com.hh.emo.base.service.AppCacheServiceImpl getRaw() {
                        return new com.hh.emo.base.service.AppCacheServiceImpl();
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        // Removes exactly what onCreate added: first the decorator by its key, then the nine
        // interface bindings.
        super.onDestroy();
        ServiceManager.unregisterDecorator(
                AppApi.class,
                "6c856bce-bf56-4c82-84f0-b9acebb3b0f2"
        );
        ServiceManager.unregister(CosCredentialService.class);
        ServiceManager.unregister(TokenInvalidProvider.class);
        // The auto-init mark is cleared before the AppInitializer binding is removed, the same
        // order used when they were added.
        ServiceManager.unregisterAutoInit(AppInitializer.class);
        ServiceManager.unregister(AppInitializer.class);
        ServiceManager.unregister(AppUpdateService.class);
        ServiceManager.unregister(SettingsProvider.class);
        ServiceManager.unregister(UserIdStore.class);
        ServiceManager.unregister(AppDisableConfig.class);
        ServiceManager.unregister(PermissionNavigator.class);
        ServiceManager.unregister(AppCacheService.class);
    }

    @Override
    public String getHost() {
        return "HaoHanApps_app-emo_module-base";
    }

}
