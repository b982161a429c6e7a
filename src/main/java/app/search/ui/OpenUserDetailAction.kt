/*
 * Click action that opens a user's detail view. On each invoke it looks up PermissionNavigator
 * through ServiceManager without caching it, then passes the stored context and user.userId to
 * toUserDetailView.
 */
package app.search.ui

import android.content.Context
import app.service2.PermissionNavigator
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 打开用户详情动作
 *
 * 通过 ServiceManager 获取 PermissionNavigator 服务，
 * 调用 toUserDetailView 跳转到该用户的详情页面。
 */
internal class OpenUserDetailAction(
    private val context: Context,
    private val user: UserInfoResDto,
) : () -> Unit {
    override fun invoke() {
        ServiceManager.requiredGet(PermissionNavigator::class.java).toUserDetailView(
            context,
            user.userId,
        )
    }
}
