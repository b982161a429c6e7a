/*
 * Restart lambda that calls AuthContent again with the captured state; the changed argument is
 * ignored, and the lowest captured bit is forced on.
 */
package app.auth

import androidx.compose.runtime.Composer
import v.c1_2

class ContentRenderer(
    private val state: c1_2,
    private val changedBits: Int,
    private val defaultBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        AuthContent(state, composer, changedBits or 1, defaultBits)
    }
}
