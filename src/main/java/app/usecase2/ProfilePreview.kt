package app.usecase2

import androidx.compose.runtime.Composer

class ProfilePreview(
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    // Restarts the profile screen with the forced-recompose bit set.
    override fun invoke(composer: Composer, changed: Int) {
        // Ignores the incoming changed value; only the stored flags are forwarded.
        ProfileScreen(composer, changedFlags or 1)
    }
}
