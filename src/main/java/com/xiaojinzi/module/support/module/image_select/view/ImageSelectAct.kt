/*
 * Routed activity for picking images and videos. The router fills the annotated fields from the
 * call's attributes. onCreate copies those values into the view model, using fallbacks where they
 * are missing. The Compose screen then reads its limits from the view model. The copy runs inside
 * ContentSetter.setPageAction, and each viewModel!! throws if the base class has not created the
 * view model by then.
 */
package com.xiaojinzi.module.support.module.image_select.view

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import app.imageselect.ui.ImageSelectScreen
import app.imageselect.ui.ImageSelectViewModel
import app.loading.BaseComponentActivity
import app.service.ContentSetter
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import statusbar.StatusBarHelper
import theme.AppTheme

/**
 * 图片和视频的选择页面, 确认时以 "data" 返回选中的 [com.xiaojinzi.lib.res.dto.VideoOrImageSelectResultDto] 列表
 */
@RouterAnno(
    hostAndPath = "support/imageSelect"
)
class ImageSelectAct : BaseComponentActivity<ImageSelectViewModel>() {

    /**
     * Which kinds of media the page offers. It is passed on as given, or as 3 when the caller
     * leaves it out.
     */
    @JvmField
    @AttrValueAutowiredAnno("selectType")
    var selectType: Int? = null

    /** Largest video file in bytes; null for no limit. */
    @JvmField
    @AttrValueAutowiredAnno("videoMaxSize")
    var videoMaxSize: Long? = null

    /** Longest video in milliseconds; null for no limit. */
    @JvmField
    @AttrValueAutowiredAnno("videoMaxDuration")
    var videoMaxDuration: Long? = null

    /**
     * How many items may be picked; 1 when the caller does not give it.
     */
    @JvmField
    @AttrValueAutowiredAnno("maxCount")
    var maxCount: Int? = null

    @JvmField
    var selectedImages: ArrayList<Uri>? = null

    @JvmField
    var selectedVideos: ArrayList<Uri>? = null

    override fun getViewModelClass(): Class<ImageSelectViewModel> = ImageSelectViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this) {
            // Missing extras fall back here: one item and select type 3. The two video limits stay
            // null, which the view model gets as no limit.
            viewModel!!.maxCount.value = maxCount ?: 1
            viewModel!!.selectType.value = selectType ?: 3
            viewModel!!.maxVideoDuration.value = videoMaxDuration
            viewModel!!.maxFileSize.value = videoMaxSize
        }
        setContent {
            AppTheme.Content {
                ImageSelectScreen()
            }
        }
    }

}
