// Stands in for the obfuscated androidx.compose.foundation ClickableKt (s.s_2: d = clickable with defaults).
package s

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier

object s_2 {
    /** clickable(enabled, onClick); bit 1 of [mask] takes enabled = true (bits 2 and 4 are label and role, left out). */
    fun d(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(enabled = if (mask and 1 != 0) true else enabled, onClick = onClick)

    /** combinedClickable(onLongClick, onClick). */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    fun e(modifier: Modifier, onLongClick: () -> Unit, onClick: () -> Unit, mask: Int): Modifier =
        modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
}
