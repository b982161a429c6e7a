/*
 * Semantics lambda that, on each call, passes the receiver and the stored provider to e0_2.a.
 */
package app.chat

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import k2.c0_2
import k2.e0_2

// 语义属性闭包
class SemanticsBlock(
  private val provider: c0_2,
) : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(receiver: SemanticsPropertyReceiver) { e0_2.a(receiver, provider) }
}
