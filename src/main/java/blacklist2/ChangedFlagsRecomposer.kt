/*
 * Calls BlacklistPage again with the stored flags when it is restarted.
 */
package blacklist2

import androidx.compose.runtime.Composer

// Restarts BlacklistPage with the captured changed flags
private class ChangedFlagsRecomposer(
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        // The incoming p2 is ignored, and `or 1` sets the lowest bit of the stored flags.
        BlacklistScreens.BlacklistPage(
            composer = p1,
            changed = changedFlags or 1
        )
    }

}
