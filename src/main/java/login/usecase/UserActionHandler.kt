package login.usecase

import android.content.Context
import app.mvvm.Releasable

/** 统一处理动态相关的用户交互操作。 */
interface UserActionHandler : Releasable {
    // 展示更多操作菜单（分享/举报等）
    fun showMoreMenu(context: Context, targetUserId: String)

    // 展示删除菜单并执行删除
    fun showDeleteMenu(context: Context, stateId: String)
}
