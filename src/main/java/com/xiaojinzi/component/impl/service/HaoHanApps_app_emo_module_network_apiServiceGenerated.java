/*
 * Registers the base AppApi binding to a NetworkApiServiceImpl factory on create and removes it on
 * destroy. The base-module service class adds a decorator on AppApi that wraps the instance
 * ServiceManager provides.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import app.service2.AppApi;

@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_app_emo_module_network_apiServiceGenerated extends ModuleServiceImpl {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        ServiceManager.register(
                AppApi.class,
                new SingletonCallable<com.hh.emo.network.api.service.NetworkApiServiceImpl>() {
                    @Override
                    public com.hh.emo.network.api.service.NetworkApiServiceImpl getRaw() {
                        // getRaw builds a new object on each call, and this binding is the plain
                        // AppApi that decorators receive.
                        return new com.hh.emo.network.api.service.NetworkApiServiceImpl();
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the plain binding is removed here, and the decorator on AppApi is removed by the
        // base module's own onDestroy.
        ServiceManager.unregister(AppApi.class);
    }

    @Override
    public String getHost() {
        return "HaoHanApps_app-emo_module-network-api";
    }

}
