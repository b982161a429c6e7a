package app.ui.login

import s.z2_2
import s.*

/**
 * 滚动 [scrollState]：[scrollToEnd] 为 false 时滚回 0；
 * 为 true 时等待 200ms，再滚动到 `scrollState.e()` 给出的位置。
 */
internal class ResendCodeEffect(
  private val scrollToEnd: Boolean,
  private val scrollState: z2_2,
) {
  suspend operator fun invoke() {
    if (!scrollToEnd) {
      z2_2.d(scrollState, 0)
      return
    }
    // The target from e() is read only after the 200ms wait.
    zc.e_2.j(200L)
    z2_2.d(scrollState, scrollState.e())
  }
}
