/*
 * Shows the screen at route "home/jallaLix". Entry runs two interceptors in order: the fade-in and
 * then the one that loads the users. The autowired userList is copied into the view model through
 * the page action registered in onCreate. The Compose content from
 * JallaLixPreviews.previewThreeContent is then displayed.
 */
package com.hh.emo.home.module.chat_up.view

import androidx.activity.compose.setContent
import android.os.Bundle
import ui.base.BaseActivity
import jallalix.ui.JallaLixPreviews
import jallalix.ui.JallaLixViewModelDelegate
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.anno.AttrValueAutowiredAnno
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor
import app.service.ContentSetter
import statusbar.StatusBarHelper
import app.util2.setTransparentStatusBar

/**
 * JallaLixRouterInterceptor loads the users before this screen opens. An error there stops the
 * route.
 */
@RouterAnno(hostAndPath = "home/jallaLix", interceptors = [AlphaInAnimInterceptor::class,
    JallaLixRouterInterceptor::class])
class JallaLixAct :
    BaseActivity<JallaLixViewModelDelegate>() {
    /**
     * Filled from "dataList", which JallaLixRouterInterceptor puts on the request.
     */
    @JvmField
    @AttrValueAutowiredAnno("dataList")
    var userList: ArrayList<UserInfoResDto>? = null

    override fun getViewModelClass(): Class<JallaLixViewModelDelegate> {
        return JallaLixViewModelDelegate::class.java
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.alpha_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setTransparentStatusBar()
        StatusBarHelper.setLightStatusBar(window, false)
        ContentSetter.setPageAction(this) {
            // The double bang throws if the page is opened without "dataList", for example when
            // the route skips JallaLixRouterInterceptor.
            viewModel!!.getUserList().value = userList!!
        }
        setContent(content = JallaLixPreviews.previewThreeContent)
    }

}
