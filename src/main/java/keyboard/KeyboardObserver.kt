package keyboard

import androidx.compose.runtime.Composable
import app.dialog.ui.KeyboardVisibleHandle

/** Tells [onChange] whether the soft keyboard shows, once at first and on each change ([KeyboardVisibleHandle]). */
@Composable
fun KeyboardObserver(onChange: (Boolean) -> Unit) = KeyboardVisibleHandle(onChange)
