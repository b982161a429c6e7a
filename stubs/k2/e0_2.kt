// Stands in for the obfuscated androidx.constraintlayout.compose ToolingUtilsKt (k2.e0_2: a = set designInfoProvider).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package k2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.designInfoProvider

object e0_2 {
    /** receiver.designInfoProvider = provider. */
    fun a(receiver: SemanticsPropertyReceiver, provider: DesignInfoProvider) {
        receiver.designInfoProvider = provider
    }
}
