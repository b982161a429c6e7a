/*
 * Registers this module's services in ServiceManager. app.platform.spi.ShareService is registered
 * twice, under "wxChat" and "wxState"; both names take one factory object and are both flagged
 * through registerAutoInit. SdkInitService, PayOrderService and WeChatLoginService are each keyed
 * by class alone, with their own factory. onDestroy removes the five bindings in the order they
 * were made and puts an unregisterAutoInit call before each ShareService unregister. Any key added
 * to onCreate needs its matching removal there.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

@Keep
@ComponentGeneratedAnno
public final class Module_common_wx_sdkServiceGenerated extends ModuleServiceImpl {

    /**
     * 注册
     */
    @Override
    public void onCreate(Application application) {
        // The Application goes only to the superclass; none of the registrations below use it.
        super.onCreate(application);
        // wxChat 与 wxState 共用同一个单例
        SingletonCallable<com.xiaojinzi.module.common.wx.sdk.spi.ShareServiceImplForWX> callable =
                new SingletonCallable<com.xiaojinzi.module.common.wx.sdk.spi.ShareServiceImplForWX>() {
                    // getRaw constructs a ShareServiceImplForWX on each call. Both names receive
                    // this same callable object, so whether they end up with one instance depends
                    // on SingletonCallable caching the result.
                    @Override
                    public com.xiaojinzi.module.common.wx.sdk.spi.ShareServiceImplForWX getRaw() {
                        return new com.xiaojinzi.module.common.wx.sdk.spi.ShareServiceImplForWX();
                    }
                };
        // 注册 app.platform.spi.ShareService
        ServiceManager.registerAutoInit(
                app.platform.spi.ShareService.class, "wxChat"
        );
        // 注册 app.platform.spi.ShareService
        ServiceManager.register(
                app.platform.spi.ShareService.class, "wxChat",
                callable
        );
        // 注册 app.platform.spi.ShareService
        ServiceManager.registerAutoInit(
                app.platform.spi.ShareService.class, "wxState"
        );
        // 注册 app.platform.spi.ShareService
        ServiceManager.register(
                app.platform.spi.ShareService.class, "wxState",
                callable
        );
        // 注册 app.platform.spi.SdkInitService
        ServiceManager.register(
                app.platform.spi.SdkInitService.class,
                new SingletonCallable<com.xiaojinzi.module.common.wx.sdk.spi.WxSdkSpiImpl>() {
                    // SdkInitService, PayOrderService and WeChatLoginService each get their own
                    // inline factory and no name, so each is keyed by its class alone.
                    @Override
                    public com.xiaojinzi.module.common.wx.sdk.spi.WxSdkSpiImpl getRaw() {
                        // getRaw builds WxSdkSpiImpl with no arguments; as with the others, reuse
                        // is left to SingletonCallable.
                        return new com.xiaojinzi.module.common.wx.sdk.spi.WxSdkSpiImpl();
                    }
                }
        );
        // 注册 app.platform.spi.PayOrderService
        ServiceManager.register(
                app.platform.spi.PayOrderService.class,
                new SingletonCallable<com.xiaojinzi.module.common.wx.sdk.spi.WXPayServiceImpl>() {
                    @Override
                    public com.xiaojinzi.module.common.wx.sdk.spi.WXPayServiceImpl getRaw() {
                        // Unlike the share factory, this one is created inline and serves only
                        // PayOrderService.
                        return new com.xiaojinzi.module.common.wx.sdk.spi.WXPayServiceImpl();
                    }
                }
        );
        // 注册 app.platform.spi.WeChatLoginService
        ServiceManager.register(
                app.platform.spi.WeChatLoginService.class,
                new SingletonCallable<com.xiaojinzi.module.common.wx.sdk.spi.WXLoginSpiImpl>() {
                    @Override
                    public com.xiaojinzi.module.common.wx.sdk.spi.WXLoginSpiImpl getRaw() {
                        return new com.xiaojinzi.module.common.wx.sdk.spi.WXLoginSpiImpl();
                    }
                }
        );

    }

    /**
     * 取消注册
     */
    @Override
    public void onDestroy() {
        // Superclass teardown runs first. The steps below follow the registration order: the two
        // ShareService names first, then the three class-only keys.
        super.onDestroy();
        // 取消注册 app.platform.spi.ShareService
        ServiceManager.unregisterAutoInit(
              app.platform.spi.ShareService.class
        );
        // 取消注册 app.platform.spi.ShareService
        ServiceManager.unregister(
              app.platform.spi.ShareService.class, "wxChat"
        );
        // 取消注册 app.platform.spi.ShareService
        ServiceManager.unregisterAutoInit(
              app.platform.spi.ShareService.class
        );
        // 取消注册 app.platform.spi.ShareService
        ServiceManager.unregister(
              app.platform.spi.ShareService.class, "wxState"
        );
        // 取消注册 app.platform.spi.SdkInitService
        ServiceManager.unregister(
              app.platform.spi.SdkInitService.class
        );
        // 取消注册 app.platform.spi.PayOrderService
        ServiceManager.unregister(
              app.platform.spi.PayOrderService.class
        );
        // 取消注册 app.platform.spi.WeChatLoginService
        ServiceManager.unregister(
              app.platform.spi.WeChatLoginService.class
        );

    }

    /**
     * Host string spelled with underscores, like the class name.
     */
    @Override
    public String getHost() {
        return "module_common_wx_sdk";
    }

}
