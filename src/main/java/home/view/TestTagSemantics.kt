/*
 * Semantics lambda object that passes the receiver and the stored config to k2.e0_2.a.
 */
package home.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

public class TestTagSemantics(private val semanticsConfig: k2.c0_2) : (SemanticsPropertyReceiver) -> Unit {
  public override fun invoke(receiver: SemanticsPropertyReceiver) {
    k2.e0_2.a(receiver, semanticsConfig)
  }
}
