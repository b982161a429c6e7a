package app.videocall.result2

import androidx.compose.runtime.Composable

/** The result page's content, for the preview (ResultComposableSingletons). */
@Composable
internal fun VideoCallResultContentPreview() {
    VideoCallResultScreen()
}
