/*
 * Binds app.service.PhoneLoginService to WYQuickLoginSpiImpl in ServiceManager when the module is
 * created, and removes that binding when it is destroyed.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_module_wy_quickloginServiceGenerated extends ModuleServiceImpl {

    /**
     * 注册
     */
    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // 注册 app.service.PhoneLoginService
        ServiceManager.register(
                app.service.PhoneLoginService.class,
                new SingletonCallable<com.xiaojinzi.module.wy.quicklogin.spi.WYQuickLoginSpiImpl>() {
                    @Override
                    public com.xiaojinzi.module.wy.quicklogin.spi.WYQuickLoginSpiImpl getRaw() {
                        // getRaw builds a new WYQuickLoginSpiImpl with no arguments on each call;
                        // whether that result is reused is left to SingletonCallable.
                        return new com.xiaojinzi.module.wy.quicklogin.spi.WYQuickLoginSpiImpl();
                    }
                }
        );

    }

    /**
     * 取消注册
     */
    @Override
    public void onDestroy() {
        // The unregister key is the bare interface class, matching register, which gave no extra
        // name.
        super.onDestroy();
        // 取消注册 app.service.PhoneLoginService
        ServiceManager.unregister(
              app.service.PhoneLoginService.class
        );

    }

    @Override
    public String getHost() {
        // Hyphenated host string for this module.
        return "HaoHanApps_module-wy-quicklogin";
    }

}
