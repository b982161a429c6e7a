package app.service

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * The image cropper.
 */
interface ImageCropper {
    /**
     * Crops an image from the specified source URI and saves the result to the target URI.
     *
     * @param activity The activity context.
     * @param currentRequestCode The request code for the crop operation.
     * @param srcUri The URI of the source image to be cropped.
     * @param targetImageUri The URI where the cropped image will be saved.
     */
    suspend fun crop(
        activity: Activity,
        currentRequestCode: Int,
        srcUri: Uri,
        targetImageUri: Uri,
    )

    /**
     * Extracts the cropped image Uri from the given intent data.
     *
     * @param data The intent data containing crop result.
     * @return The cropped image Uri.
     */
    fun getOutputUri(data: Intent): Uri?
}
