package user.invite

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

/** Modifier helpers of the tab indicators. */
object ModifierExt {
    /** Clipped to a capsule. */
    fun clipShape(modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(percent = 50))
}
