/*
 * Implements d0_2 so that disposal first dismisses the held dialog and then empties the shared
 * holder.
 */
package app.ui.login

import f.m_2
import g0.d0_2
import g0.v0_2

/**
 * 离开组合时关闭 [dialogState] 持有的弹窗，并清空该状态。
 */
class DialogDisposable (val dialogState: v0_2<m_2?>) : d0_2 {
  override fun dispose() {
    androidx.activity.a_2.q(dialogState)?.dismiss()
    dialogState.value = null
  }
}
