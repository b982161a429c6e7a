// Stands in for the obfuscated androidx.compose.foundation.layout insets-padding factory (v.a2_2), the block that a composed window-insets padding modifier runs; taken here as the navigation bars' padding.
package v

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The factory handed to `Modifier.composed(inspectorInfo, factory)`. */
fun a2_2(): @Composable Modifier.() -> Modifier = { navigationBarsPadding() }
