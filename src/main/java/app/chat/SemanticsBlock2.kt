/*
 * Returns a semantics block that hands the given measurer to designInfoProvider; the file-level
 * suppressions allow access to that internal API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.chat

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

fun SemanticsBlock(measurer: Measurer): SemanticsPropertyReceiver.() -> Unit {
    return {
        designInfoProvider = measurer
    }
}
