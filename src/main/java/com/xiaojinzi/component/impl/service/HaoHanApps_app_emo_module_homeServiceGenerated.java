/*
 * Binds MainTabObservables to a factory for ModuleMainServiceImpl when the module is created and
 * removes that binding when it is destroyed. The parent's lifecycle method runs first in both
 * cases.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import app.service2.MainTabObservables;

@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_app_emo_module_homeServiceGenerated extends ModuleServiceImpl {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        ServiceManager.register(
                MainTabObservables.class,
                new SingletonCallable<com.hh.emo.home.service.ModuleMainServiceImpl>() {
                    @Override
                    public com.hh.emo.home.service.ModuleMainServiceImpl getRaw() {
                        // A new implementation object per getRaw call, and any sharing is left to
                        // the SingletonCallable wrapper.
                        return new com.hh.emo.home.service.ModuleMainServiceImpl();
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the single interface added in onCreate.
        ServiceManager.unregister(MainTabObservables.class);
    }

    @Override
    public String getHost() {
        return "HaoHanApps_app-emo_module-home";
    }

}
