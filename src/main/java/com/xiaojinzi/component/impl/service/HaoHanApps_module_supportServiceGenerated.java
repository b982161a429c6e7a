/*
 * Binds two interfaces in ServiceManager. app.service.WordFilter is also flagged through
 * registerAutoInit, while app.service.CommonDBService is bound without that flag. onDestroy
 * reverses both and clears the WordFilter flag before removing its binding.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_module_supportServiceGenerated extends ModuleServiceImpl {

    /**
     * 注册
     */
    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // The WordFilter factory is kept in a local variable so the auto-init flag can be set
        // before it is registered; getRaw builds a new CommonWordFilterServiceImpl per call.
        SingletonCallable<com.xiaojinzi.module.support.service.CommonWordFilterServiceImpl> callable =
                new SingletonCallable<com.xiaojinzi.module.support.service.CommonWordFilterServiceImpl>() {
                    @Override
                    public com.xiaojinzi.module.support.service.CommonWordFilterServiceImpl getRaw() {
                        return new com.xiaojinzi.module.support.service.CommonWordFilterServiceImpl();
                    }
                };
        // 注册 app.service.WordFilter
        ServiceManager.registerAutoInit(
                app.service.WordFilter.class
        );
        // WordFilter is bound only after its auto-init flag is set; CommonDBService below gets no
        // such flag.
        ServiceManager.register(
                app.service.WordFilter.class,
                callable
        );
        // 注册 app.service.CommonDBService
        ServiceManager.register(
                app.service.CommonDBService.class,
                new SingletonCallable<com.xiaojinzi.module.support.service.CommonDBServiceImpl>() {
                    @Override
                    public com.xiaojinzi.module.support.service.CommonDBServiceImpl getRaw() {
                        return new com.xiaojinzi.module.support.service.CommonDBServiceImpl();
                    }
                }
        );

    }

    /**
     * 取消注册
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册 app.service.WordFilter
        ServiceManager.unregisterAutoInit(
              app.service.WordFilter.class
        );
        // Runs after unregisterAutoInit for the same key, so the flag goes first and the binding
        // second.
        ServiceManager.unregister(
              app.service.WordFilter.class
        );
        // 取消注册 app.service.CommonDBService
        ServiceManager.unregister(
              app.service.CommonDBService.class
        );

    }

    @Override
    public String getHost() {
        // Host string with hyphens in place of the class name's underscores.
        return "HaoHanApps_module-support";
    }

}
