/*
 * Routed crop screen that draws edge to edge under a transparent status bar and renders the
 * CropConfig composable, with CropViewModel, supplied by getViewModelClass, backing the page
 * state.
 */
package com.xiaojinzi.module.image_crop.module.crop.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import app.loading.BaseComponentActivity
import com.xiaojinzi.component.anno.RouterAnno
import crop.CropConfig
import crop.CropViewModel
import app.service.ContentSetter
import app.util2.setTransparentStatusBar

@RouterAnno(
    hostAndPath = "crop/crop"
)
class CropAct : BaseComponentActivity<CropViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        // Turning off decor fitting lets the Compose content draw behind the system bars, so the
        // content itself must handle insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ContentSetter.setPageAction(this) {}
        setContent {
            CropConfig()
        }
    }

    override fun getViewModelClass(): Class<CropViewModel> {
        return CropViewModel::class.java
    }

}
