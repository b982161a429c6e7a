package app.ui.login

import android.content.Context
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.support.ktx.q_2

/**
 * 路由结果回调：收到结果后调用 `q_2.c(context)`。
 */
class ShowRouterResultToast(
  private val context: Context,
) : (RouterResult) -> Unit {
  /**
   * The result is ignored; every outcome triggers the same call.
   */
  override fun invoke(it: RouterResult) {
    q_2.c(context)
  }
}
