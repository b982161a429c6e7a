package activity

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable

/** Setting an Activity's Compose content from a page's composable lambda. */
object ActivityExtensions {

    /**
     * Sets [content] as [activity]'s Compose content. [content] is a composable lambda of no
     * parameters, which the raw pages hold untyped (a composable lambda instance).
     */
    fun setComposeContent(activity: ComponentActivity, content: Any) {
        @Suppress("UNCHECKED_CAST")
        activity.setContent(content = content as @Composable () -> Unit)
    }
}

/** [ActivityExtensions.setComposeContent] on this Activity. */
fun ComponentActivity.setComposeContent(content: @Composable () -> Unit) {
    setContent(content = content)
}
