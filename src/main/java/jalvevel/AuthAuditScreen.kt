package jalvevel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.auth.CommonContentLambda
import app.auth.MediaPickerDelegate
import com.xiaojinzi.module.base.usecase.CommonContentView

/**
 * The streamer application form (photo, video, contact, submit) of [CommonContentLambda] over the
 * Activity's audit view model, in the common page frame (tips, loading, finish events).
 */
@Composable
fun AuthAuditScreen() {
    val context = LocalContext.current
    val content = CommonContentLambda(context)
    CommonContentView<MediaPickerDelegate> { vm ->
        content(this, vm)
    }
}
