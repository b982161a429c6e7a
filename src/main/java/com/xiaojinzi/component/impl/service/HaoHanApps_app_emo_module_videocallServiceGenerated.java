/*
 * Registers VideoCallApi with a factory for VideoCallServiceImpl and marks it for auto-init when
 * the module is created, then clears both the mark and the binding on destroy. It is the only
 * interface this class handles.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

import app.service2.VideoCallApi;

@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_app_emo_module_videocallServiceGenerated extends ModuleServiceImpl {

    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // Held in a local so the auto-init mark can be set before this factory is registered.
        SingletonCallable<? extends VideoCallApi> videoCallApiCallable = new SingletonCallable<com.hh.emo.videocall.service.VideoCallServiceImpl>() {
            @Override
            public com.hh.emo.videocall.service.VideoCallServiceImpl getRaw() {
                return new com.hh.emo.videocall.service.VideoCallServiceImpl();
            }
        };
        // Marking precedes registration, and onDestroy clears the mark in the same position before
        // removing the binding.
        ServiceManager.registerAutoInit(VideoCallApi.class);
        ServiceManager.register(
                VideoCallApi.class,
                videoCallApiCallable
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceManager.unregisterAutoInit(VideoCallApi.class);
        // Removes the binding after the auto-init mark is gone.
        ServiceManager.unregister(VideoCallApi.class);
    }

    @Override
    public String getHost() {
        return "HaoHanApps_app-emo_module-videocall";
    }

}
