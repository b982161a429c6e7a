/*
 * Shows an image preview page opened by route, with the image URL list and the starting index
 * injected from the route's attributes. After making the status bar transparent, it gives those
 * values to the view model inside the page action. It then renders the shared preview overlay from
 * that state.
 */
package com.hh.emo.support.module.image_preview.view

import androidx.activity.compose.setContent
import android.os.Bundle
import ui.base.BaseActivity
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import app.imagepreview2.ImagePreviewComposables
import app.imagepreview2.ImagePreviewViewModel
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import statusbar.StatusBarHelper

/**
 * @desc 图片预览
 *
 */
@RouterAnno(
    hostAndPath = "emoSupport/imagePreview"
)
class EmoImagePreviewAct : BaseActivity<ImagePreviewViewModel>() {

    @JvmField
    @AttrValueAutowiredAnno("imageUrlList")
    var imageUrlList: ArrayList<String>? = null

    @JvmField
    @AttrValueAutowiredAnno("currentIndex")
    var currentIndex: Int = 0

    override fun getViewModelClass(): Class<ImagePreviewViewModel> {
        return ImagePreviewViewModel::class.java
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置透明的状态栏
        this.window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)

        // The URL list goes into nameList and the starting index into count; the !! throws if
        // viewModel is still null at this point.
        ContentSetter.setPageAction(this) {
            viewModel!!.nameList.value = imageUrlList
            viewModel!!.count.value = currentIndex
        }
        setContent(content = {
                ImagePreviewComposables.overlayContent()
            }
        )
    }

}
