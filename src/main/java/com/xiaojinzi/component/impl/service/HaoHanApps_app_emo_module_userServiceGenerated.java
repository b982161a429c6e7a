/*
 * Binds two user-related interfaces to their implementation factories when the module is created
 * and unregisters both when it is destroyed. Each factory is a SingletonCallable whose getRaw
 * constructs the implementation, and the parent's lifecycle method runs before any registration or
 * removal.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import app.service2.UserViewService;
import app.service2.UserService;

@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_app_emo_module_userServiceGenerated extends ModuleServiceImpl {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        ServiceManager.register(
                UserViewService.class,
                new SingletonCallable<com.hh.emo.user.service.UserViewServiceImpl>() {
                    @Override
                    public com.hh.emo.user.service.UserViewServiceImpl getRaw() {
                        return new com.hh.emo.user.service.UserViewServiceImpl();
                    }
                }
        );
        ServiceManager.register(
                UserService.class,
                new SingletonCallable<com.hh.emo.user.service.UserServiceImpl>() {
                    @Override
                    public com.hh.emo.user.service.UserServiceImpl getRaw() {
                        // getRaw creates a fresh UserServiceImpl on each call.
                        return new com.hh.emo.user.service.UserServiceImpl();
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each interface registered in onCreate is removed here, one call per interface.
        ServiceManager.unregister(UserViewService.class);
        ServiceManager.unregister(UserService.class);
    }

    @Override
    public String getHost() {
        return "HaoHanApps_app-emo_module-user";
    }

}
