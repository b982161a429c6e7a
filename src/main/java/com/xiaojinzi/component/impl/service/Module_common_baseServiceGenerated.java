/*
 * Binds app.platform.spi.SPSpi to SPSpiImpl in ServiceManager when the module is created and
 * unbinds it when the module is destroyed.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

@Keep
@ComponentGeneratedAnno
public final class Module_common_baseServiceGenerated extends ModuleServiceImpl {

    /**
     * 注册
     */
    @Override
    public void onCreate(Application application) {
        // The label above says spi.SPSpi, but the key passed is app.platform.spi.SPSpi, the same
        // class that unregister uses.
        super.onCreate(application);
        // 注册 spi.SPSpi
        ServiceManager.register(
                app.platform.spi.SPSpi.class,
                new SingletonCallable<com.xiaojinzi.module.common.base.spi.SPSpiImpl>() {
                    @Override
                    public com.xiaojinzi.module.common.base.spi.SPSpiImpl getRaw() {
                        // getRaw builds SPSpiImpl with no arguments on each call; reuse is a
                        // matter for SingletonCallable.
                        return new com.xiaojinzi.module.common.base.spi.SPSpiImpl();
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
        // 取消注册 spi.SPSpi
        ServiceManager.unregister(
              app.platform.spi.SPSpi.class
        );

    }

    @Override
    public String getHost() {
        // Fixed host string, spelled with underscores like the class name.
        return "module_common_base";
    }

}
