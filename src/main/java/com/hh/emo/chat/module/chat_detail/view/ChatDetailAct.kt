/*
 * Routed chat-detail screen whose targetUserId is filled in by the router from the attribute of
 * the same name. onCreate configures the status bar, writes that id into the view model's user id
 * holder inside the page action, and then shows the preview Compose content.
 */
package com.hh.emo.chat.module.chat_detail.view



import app.service.ContentSetter
import androidx.activity.compose.setContent
import android.os.Bundle
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import app.usecase2.ChatDetailsPreviews
import app.usecase2.CommonUseCaseDelegate
import statusbar.StatusBarHelper
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "chat/chatDetail")
class ChatDetailAct : BaseActivity<CommonUseCaseDelegate>() {

    @JvmField
    @AttrValueAutowiredAnno("targetUserId")
    var targetUserId: String? = null

    override fun getViewModelClass(): Class<CommonUseCaseDelegate> = CommonUseCaseDelegate::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this) {
            // Runs inside the block handed to ContentSetter.setPageAction, and the route must
            // supply targetUserId because it is unwrapped with !!.
            viewModel!!.getUserId().value = targetUserId!!
        }
        setContent(content = ChatDetailsPreviews.previewLambda)
    }
}
