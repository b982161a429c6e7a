// Coil's success and error results, under the names the app's transitions use (app.result.*):
// dataSource is where the image came from (0 memory cache, 1 memory, 2 disk, 3 network).
package app.result

import android.graphics.drawable.Drawable
import app.transition.ActivityExtensions
import coil.request.ImageRequest

class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val dataSource: Int,
    val isPlaceholderCached: Boolean = false,
) : ActivityExtensions()

class ErrorResult(
    override val drawable: Drawable?,
    override val request: ImageRequest,
    val throwable: Throwable,
) : ActivityExtensions()
