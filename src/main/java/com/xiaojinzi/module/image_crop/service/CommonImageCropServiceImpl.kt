/*
 * Implements the ImageCropper service with the UCrop library: crop launches UCrop's screen for a
 * square crop, and getOutputUri reads the resulting Uri back from the returned Intent, so callers
 * must pass the requestCode result to it.
 */
package com.xiaojinzi.module.image_crop.service

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.xiaojinzi.component.anno.ServiceAnno
import com.yalantis.ucrop.UCrop
import app.service.ImageCropper

@ServiceAnno(ImageCropper::class)
class CommonImageCropServiceImpl : ImageCropper {

    override suspend fun crop(
        activity: Activity,
        requestCode: Int,
        sourceUri: Uri,
        destinationUri: Uri,
    ) {
        val uCrop = UCrop.of(
            sourceUri,
            destinationUri
        ).withAspectRatio(1F, 1F)
        uCrop.start(activity, requestCode)
    }

    override fun getOutputUri(intent: Intent): Uri? {
        return UCrop.getOutput(intent)
    }
}
