package app.service

import android.app.Activity
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.appContext
import com.xiaojinzi.support.ktx.contentWithContext
import java.io.File
import permission.PermissionState
import java.io.InputStream
import java.io.OutputStream

/**
 * Helpers that screens use while they set up their content.
 */
object ContentSetter {

    /**
     * Runs the page's set-up [action] (view model state that must exist before the content is
     * attached) right away, on the screen's own thread.
     */
    fun setPageAction(activity: Activity, action: () -> Unit) {
        action()
    }

    /**
     * The state of [permission] for the current screen; read again each time the screen resumes
     * (after the system prompt or the settings page).
     */
    @Composable
    fun rememberPermission(permission: String): PermissionState {
        val context = LocalContext.current
        val state = androidx.compose.runtime.remember(permission) {
            PermissionState(permission, context, com.xiaojinzi.support.ktx.ContextUtils.findActivity(context)!!)
        }
        val lifecycle = androidx.lifecycle.compose.LocalLifecycleOwner.current.lifecycle
        androidx.compose.runtime.DisposableEffect(state, lifecycle) {
            val observer = androidx.lifecycle.LifecycleEventObserver { _, event ->
                if (event == androidx.lifecycle.Lifecycle.Event.ON_RESUME) state.state.value = state.computeStatus()
            }
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }
        return state
    }

    /** Sets the screen's Compose [content]. */
    fun setContent(activity: ComponentActivity, content: @Composable () -> Unit) {
        activity.setContent(content = content)
    }

    /** The text of [dto], read in the current configuration. */
    @Composable
    fun resolveString(dto: StringItemDto): String = dto.contentWithContext(LocalContext.current)

    /** Copies the content behind [uri] into [file] (created or overwritten). */
    fun copyUriToFile(uri: android.net.Uri, file: java.io.File) = copyToFile(uri, file)

    /** Copies all of [input] into [output]; both stay open. */
    fun copy(input: InputStream, output: OutputStream): Long = input.copyTo(output)

    /** Copies the content behind [uri] into [file] (created or overwritten). */
    fun copyToFile(uri: Uri, file: File) {
        val input = appContext().contentResolver.openInputStream(uri) ?: error("can't open $uri")
        input.use { file.outputStream().use { output -> copy(input, output) } }
    }

}
