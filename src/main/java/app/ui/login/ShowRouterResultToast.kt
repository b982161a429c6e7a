/*
 * Works as a (RouterResult) -> Unit callback that ignores the result and only calls
 * tryFinishActivity on the held context.
 */
package app.ui.login

import android.content.Context
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.support.ktx.tryFinishActivity

/**
 * 路由结果回调：收到结果后调用 `tryFinishActivity(context)`。
 */
class ShowRouterResultToast(
  private val context: Context,
) : (RouterResult) -> Unit {
  override fun invoke(it: RouterResult) {
    tryFinishActivity(context)
  }
}
