// Stand-in for the obfuscated activity-compose helper that sets an Activity's Compose content (b.attachDialog).
package b

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

/** Sets [content] as this Activity's Compose content. */
fun ComponentActivity.attachDialog(content: @Composable () -> Unit) = setContent(content = content)
