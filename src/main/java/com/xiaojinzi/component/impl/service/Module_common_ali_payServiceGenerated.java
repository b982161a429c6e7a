/*
 * Binds app.platform.spi.PayService to AlipayServiceImpl in ServiceManager on module creation and
 * unbinds it on destruction.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

@Keep
@ComponentGeneratedAnno
public final class Module_common_ali_payServiceGenerated extends ModuleServiceImpl {

    /**
     * 注册
     */
    @Override
    public void onCreate(Application application) {
        // Superclass creation runs first. The binding then uses only the interface class as its
        // key, with no extra name.
        super.onCreate(application);
        // 注册 app.platform.spi.PayService
        ServiceManager.register(
                app.platform.spi.PayService.class,
                new SingletonCallable<com.xiaojinzi.module.common.ali.pay.spi.AlipayServiceImpl>() {
                    @Override
                    public com.xiaojinzi.module.common.ali.pay.spi.AlipayServiceImpl getRaw() {
                        // getRaw constructs AlipayServiceImpl with no arguments each time it is
                        // called, and SingletonCallable decides on reuse.
                        return new com.xiaojinzi.module.common.ali.pay.spi.AlipayServiceImpl();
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
        // 取消注册 app.platform.spi.PayService
        ServiceManager.unregister(
              app.platform.spi.PayService.class
        );

    }

    @Override
    public String getHost() {
        // Host string; unlike the HaoHanApps modules, it keeps underscores.
        return "module_common_ali_pay";
    }

}
