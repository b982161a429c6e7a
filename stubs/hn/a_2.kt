// Stands in for an obfuscated holder of the app's confirm dialog (hn.a_2.a = app.dialog.ui.showConfirmDialog).
package hn

import androidx.compose.runtime.Composer
import com.xiaojinzi.support.bean.StringItemDto
import g0.ComposableCall

object a_2 {
    private val confirmDialog = ComposableCall("app.dialog.ui.ConfirmDialogKt", "showConfirmDialog", StringItemDto::class.java, 9)

    /**
     * The confirm dialog with its cancel and confirm texts, title and content; [onCancel] answers
     * the cancel button and a tap outside, [onConfirm] the confirm button.
     */
    @Suppress("UNUSED_PARAMETER")
    fun a(
        cancelText: StringItemDto?, confirmText: StringItemDto?, title: StringItemDto?, content: StringItemDto?,
        onCancel: () -> Unit, onConfirm: () -> Unit, composer: Composer, changed: Int, default: Int,
    ) {
        confirmDialog.call(cancelText, confirmText, title, content, onCancel, onConfirm, composer, 0, 0)
    }
}
