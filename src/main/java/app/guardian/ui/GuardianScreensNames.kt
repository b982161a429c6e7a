package app.guardian.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The guardian pieces under the name of their file's class, as the sample list calls them. */
object GuardianScreens {
    @Composable
    fun StatsSection(modifier: Modifier) = app.guardian.ui.StatsSection(modifier)
}
