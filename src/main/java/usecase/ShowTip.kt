package usecase

import app.mvvm.UiController
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.contentWithContext

/**
 * Shows [content] as a toast tip through the page's UI controller.
 */
fun UiController.showTip(content: StringItemDto) {
    showToast(content.contentWithContext(appContext()), 0)
}
