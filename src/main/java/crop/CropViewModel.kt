package crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.mvvm.BaseViewModel
import com.xiaojinzi.support.ktx.appContext
import com.yalantis.ucrop.UCrop
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/**
 * The crop page's state: the image asked for (the page's input URI), cropped to the asked aspect
 * ratio around its centre and written to the output URI as a JPEG.
 */
class CropViewModel : BaseViewModel() {

    private val imageState = MutableStateFlow<Bitmap?>(null)

    /** The source image; null until loaded (or when it can't be read). */
    val image: StateFlow<Bitmap?> get() = imageState

    private var source: Uri? = null
    private var output: Uri? = null
    /** The asked width-to-height ratio; 0 keeps the image's own. */
    var ratio = 0f
        private set

    /** Reads what the page was asked for ([UCrop]'s extras) and loads the source image. */
    suspend fun load(intent: Intent) {
        source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)
        output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)
        val x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
        val y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
        ratio = if (x > 0 && y > 0) x / y else 0f
        val uri = source ?: return
        imageState.value = withContext(Dispatchers.IO) {
            try {
                appContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: FileNotFoundException) {
                null
            } catch (e: SecurityException) {
                null
            }
        }
    }

    /**
     * Crops the image (the largest centred part of the asked ratio), writes it to the output and
     * answers the page with the output URI; without an image or an output the page is cancelled.
     */
    suspend fun crop(activity: Activity) {
        val bitmap = imageState.value
        val target = output
        if (bitmap == null || target == null) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
            return
        }
        withContext(Dispatchers.IO) {
            var width = bitmap.width
            var height = bitmap.height
            if (ratio > 0f) {
                if (width > height * ratio) width = (height * ratio).toInt() else height = (width / ratio).toInt()
            }
            val cropped = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
            appContext().contentResolver.openOutputStream(target)!!.use {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
        }
        activity.setResult(Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, target))
        activity.finish()
    }
}
