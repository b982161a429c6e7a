package app.ui

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** A page's content area: kept clear of the navigation bar. */
fun Modifier.screenContent(): Modifier = navigationBarsPadding()
