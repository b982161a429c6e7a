/*
 * Shows a user's detail screen at route "user/detail" and draws UserDetailComposables.footerSlot.
 * The router fills userId from either the "userId" or the "targetUserId" attribute. The page
 * action then writes that id into the user id state of the view model's use case, which is why the
 * id must be present.
 */
package com.hh.emo.user.module.user_detail.view



import app.service.ContentSetter
import androidx.activity.compose.setContent
import android.os.Bundle
import statusbar.StatusBarHelper
import app.ui.compose.UserDetailComposables
import app.ui.compose.UserDetailViewModel
import app.util2.setTransparentStatusBar
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import ui.base.BaseActivity

@RouterAnno(hostAndPath = "user/detail")
class UserDetailAct : BaseActivity<UserDetailViewModel>() {

    /**
     * 关联的用户id
     */
    @AttrValueAutowiredAnno("userId", "targetUserId")
    @JvmField
    var userId: String? = null

    /**
     * Returns the view model class, which matches the BaseActivity type argument that viewModel is
     * read through.
     */
    override fun getViewModelClass() = UserDetailViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setStatusBarLightMode(window, false)
        // Throws if neither attribute supplied a user id. The id is pushed into the view model's
        // use case.
        ContentSetter.setPageAction(this) {
            viewModel!!.useCase.getUserId().value = userId!!
        }
        setContent(content = UserDetailComposables.footerSlot)
    }
}
