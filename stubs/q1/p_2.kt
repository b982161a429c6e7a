// Stands in for the obfuscated androidx.compose.ui.semantics SemanticsModifierKt (q1.p_2: a = semantics).
package q1

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object p_2 {
    /** semantics(mergeDescendants, properties). */
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: (SemanticsPropertyReceiver) -> Unit): Modifier =
        modifier.semantics(mergeDescendants, properties)
}
