/*
 * Registers app.service.IMService with ServiceManager, backed by IMServiceImpl_TX, and flags it
 * through registerAutoInit before binding its factory. onDestroy clears the flag and then the
 * binding, in the same order.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_module_im_txServiceGenerated extends ModuleServiceImpl {

    /**
     * 注册
     */
    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // The factory is held in a local variable and passed to register below; getRaw builds a
        // new IMServiceImpl_TX each time it is called.
        SingletonCallable<com.xiaojinzi.module.im.tx.service.IMServiceImpl_TX> callable =
                new SingletonCallable<com.xiaojinzi.module.im.tx.service.IMServiceImpl_TX>() {
                    @Override
                    public com.xiaojinzi.module.im.tx.service.IMServiceImpl_TX getRaw() {
                        return new com.xiaojinzi.module.im.tx.service.IMServiceImpl_TX();
                    }
                };
        // 注册 app.service.IMService
        ServiceManager.registerAutoInit(
                app.service.IMService.class
        );
        // The binding comes only after the auto-init flag has been set for the same interface key.
        ServiceManager.register(
                app.service.IMService.class,
                callable
        );

    }

    /**
     * 取消注册
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册 app.service.IMService
        ServiceManager.unregisterAutoInit(
              app.service.IMService.class
        );
        // This runs after unregisterAutoInit for the same key, so the flag is cleared before the
        // binding is removed.
        ServiceManager.unregister(
              app.service.IMService.class
        );

    }

    @Override
    public String getHost() {
        return "HaoHanApps_module-im-tx";
    }

}
