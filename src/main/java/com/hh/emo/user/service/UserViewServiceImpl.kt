/*
 * Registers, through @ServiceAnno, the UserViewService implementation whose composable getMyView
 * renders CommonContentView.
 */
package com.hh.emo.user.service

import androidx.compose.runtime.Composable
import app.service2.UserViewService
import com.xiaojinzi.component.anno.ServiceAnno
import app.myview.CommonContentView

@ServiceAnno(UserViewService::class)
class UserViewServiceImpl : UserViewService {

    @Composable
    override fun getMyView() {
        CommonContentView()
    }

}
