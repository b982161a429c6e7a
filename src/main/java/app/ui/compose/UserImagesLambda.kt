/*
 * Wraps a list of user image DTOs and an image size into a composable lambda that renders them
 * with GiftList when invoked.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import com.hh.emo.lib.res.user.UserImagesDto

class UserImagesLambda(
    private val images: List<UserImagesDto>,
    private val imageSize: Float,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GiftList(
            images = images,
            imageSize = imageSize
        )
    }
}
