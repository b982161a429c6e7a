/*
 * Binds app.service.ImageCropper to CommonImageCropServiceImpl in ServiceManager on module
 * creation and removes that binding on destruction.
 */
package com.xiaojinzi.component.impl.service;

import android.app.Application;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.SingletonCallable;

@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_module_image_cropServiceGenerated extends ModuleServiceImpl {

    /**
     * 注册
     */
    @Override
    public void onCreate(Application application) {
        super.onCreate(application);
        // 注册 app.service.ImageCropper
        ServiceManager.register(
                app.service.ImageCropper.class,
                new SingletonCallable<com.xiaojinzi.module.image_crop.service.CommonImageCropServiceImpl>() {
                    @Override
                    public com.xiaojinzi.module.image_crop.service.CommonImageCropServiceImpl getRaw() {
                        // Creates a new CommonImageCropServiceImpl on each getRaw call; any
                        // caching is left to SingletonCallable.
                        return new com.xiaojinzi.module.image_crop.service.CommonImageCropServiceImpl();
                    }
                }
        );

    }

    /**
     * 取消注册
     */
    @Override
    public void onDestroy() {
        // Removal is keyed only by the interface class, matching the single-key register call in
        // onCreate.
        super.onDestroy();
        // 取消注册 app.service.ImageCropper
        ServiceManager.unregister(
              app.service.ImageCropper.class
        );

    }

    @Override
    public String getHost() {
        // Host string for this module, with hyphens in place of the class name's underscores.
        return "HaoHanApps_module-image-crop";
    }

}
