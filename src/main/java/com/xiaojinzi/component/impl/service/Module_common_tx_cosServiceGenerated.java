/*
 * Binds app.platform.spi.ThirdPartyInitService to TxCosFileUploadServiceImpl in ServiceManager
 * when the module is created and removes it when the module is destroyed.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

@Keep
@ComponentGeneratedAnno
public final class Module_common_tx_cosServiceGenerated extends ModuleServiceImpl {

    /**
     * 注册
     */
    @Override
    public void onCreate(Application application) {
        // The interface key and the implementation class have different names; ServiceManager sees
        // only the pair passed here.
        super.onCreate(application);
        // 注册 app.platform.spi.ThirdPartyInitService
        ServiceManager.register(
                app.platform.spi.ThirdPartyInitService.class,
                new SingletonCallable<com.xiaojinzi.module.common.tx.cos.spi.TxCosFileUploadServiceImpl>() {
                    @Override
                    public com.xiaojinzi.module.common.tx.cos.spi.TxCosFileUploadServiceImpl getRaw() {
                        // getRaw builds a new TxCosFileUploadServiceImpl with no arguments on each
                        // call; reuse belongs to SingletonCallable.
                        return new com.xiaojinzi.module.common.tx.cos.spi.TxCosFileUploadServiceImpl();
                    }
                }
        );

    }

    /**
     * 取消注册
     */
    @Override
    public void onDestroy() {
        // Unbinds ThirdPartyInitService by class alone, matching how it was bound.
        super.onDestroy();
        // 取消注册 app.platform.spi.ThirdPartyInitService
        ServiceManager.unregister(
              app.platform.spi.ThirdPartyInitService.class
        );

    }

    @Override
    public String getHost() {
        return "module_common_tx_cos";
    }

}
