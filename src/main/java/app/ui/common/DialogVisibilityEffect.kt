package app.ui.common

import androidx.compose.runtime.MutableState
import widget.LoadingDialog

/**
 * 根据 isShowing 显示或关闭 Dialog
 */
suspend fun DialogVisibilityEffect(isShowing: Boolean, loadingDialog: MutableState<LoadingDialog?>) {
    if (isShowing) {
        // 只在 Dialog 实例不为 null 且未显示时才 show
        val dialog = loadingDialog.value
        // The null check covers a disposed view. The isShowing check avoids showing twice.
        if (dialog != null && !dialog.isShowing) {
            loadingDialog.value?.show()
        }
    } else {
        // Does nothing after disposal has cleared the reference.
        loadingDialog.value?.dismiss()
    }
}
