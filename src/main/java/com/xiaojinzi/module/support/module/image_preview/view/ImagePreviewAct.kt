/*
 * Shows the routed "support/imagePreview" screen, which previews a list of media. The router fills
 * the "data" list and "currentIndex" fields. onCreate passes both to the PlayerDelegate view model
 * through an action registered with ContentSetter, then sets the themed preview content.
 */
package com.xiaojinzi.module.support.module.image_preview.view

import androidx.activity.compose.setContent
import android.os.Bundle
import app.loading.BaseComponentActivity
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import app.imagepreview.themedImagePreviewContent
import app.service.ContentSetter
import app.imagepreview.PlayerDelegate
import preview.MediaPreviewBase
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

@RouterAnno(
    hostAndPath = "support/imagePreview"
)
class ImagePreviewAct : BaseComponentActivity<PlayerDelegate>() {

    override fun getViewModelClass(): Class<PlayerDelegate> =
        PlayerDelegate::class.java

    /**
     * Null when the "data" attribute is missing, and it is written to playlist unchanged, so
     * playlist can become null.
     */
    @JvmField
    @AttrValueAutowiredAnno("data")
    var images: ArrayList<MediaPreviewBase>? = null

    /**
     * Stays 0 when the route gives no "currentIndex".
     */
    @JvmField
    @AttrValueAutowiredAnno("currentIndex")
    var currentIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setDarkIcons(window, isDarkMode = false)
        // Hands the routed images and start index to the view model
        ContentSetter.setPageAction(this) {
            viewModel!!.playlist.value = images
            viewModel!!.bufferedPercentage.value = currentIndex
        }
        setContent(content = themedImagePreviewContent)
    }

}
