/*
 * Binds app.platform.spi.CommandService to FFmpegSpiImpl in ServiceManager on module creation and
 * unbinds it on destruction.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

@Keep
@ComponentGeneratedAnno
public final class Module_common_ffmpegServiceGenerated extends ModuleServiceImpl {

    /**
     * 注册
     */
    @Override
    public void onCreate(Application application) {
        // After superclass creation, the one binding is made, keyed by the interface class alone.
        super.onCreate(application);
        // 注册 app.platform.spi.CommandService
        ServiceManager.register(
                app.platform.spi.CommandService.class,
                new SingletonCallable<com.xiaojinzi.module.common.ffmpeg.spi.FFmpegSpiImpl>() {
                    @Override
                    public com.xiaojinzi.module.common.ffmpeg.spi.FFmpegSpiImpl getRaw() {
                        // Each getRaw call returns a newly constructed FFmpegSpiImpl;
                        // SingletonCallable decides whether later requests reuse it.
                        return new com.xiaojinzi.module.common.ffmpeg.spi.FFmpegSpiImpl();
                    }
                }
        );

    }

    /**
     * 取消注册
     */
    @Override
    public void onDestroy() {
        // Removes the CommandService key bound in onCreate, after the superclass has run its
        // teardown.
        super.onDestroy();
        // 取消注册 app.platform.spi.CommandService
        ServiceManager.unregister(
              app.platform.spi.CommandService.class
        );

    }

    @Override
    public String getHost() {
        return "module_common_ffmpeg";
    }

}
