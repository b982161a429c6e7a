/*
 * Builds confirm prompts on a Material AlertDialog. ConfirmDialog renames its parameters and
 * passes them on to showConfirmDialog. showConfirmDialog then builds the title, an optional body
 * and two text buttons whose labels come from ConfirmButtonText and CancelButtonText. A tap
 * outside the dialog and the cancel button both run onDismiss, and the confirm button runs
 * onConfirmClick. Nothing here hides the dialog; it stays visible for as long as the caller keeps
 * composing it.
 */
package app.dialog.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import app.service.ContentSetter
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.toStringItemDto

/**
 * A shared no-op default for callback parameters, so every omitted handler reuses this single
 * object.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}

/**
 * The confirm dialog of a page's posted [ShowConfirmDialog][com.xiaojinzi.module.base.usecase.ShowConfirmDialog]
 * (its negative and positive texts, title and content): cancel and outside taps answer [onCancel],
 * confirm answers [onConfirm] (or [onClick], as some pages name it). It is [showConfirmDialog].
 */
@Composable
fun ConfirmDialog(
    negative: StringItemDto?,
    positive: StringItemDto?,
    title: StringItemDto?,
    content: StringItemDto?,
    onCancel: () -> Unit,
    onConfirm: () -> Unit = EmptyAction,
    onClick: () -> Unit = onConfirm,
) {
    // onClick defaults to onConfirm. If a caller passes only onConfirm, that handler receives the
    // confirm tap; if onClick is passed, onConfirm is never called from here.
    showConfirmDialog(
        cancelText = negative,
        confirmText = positive,
        title = title,
        content = content,
        onDismiss = onCancel,
        onConfirmClick = onClick,
    )
}

@Composable
fun showConfirmDialog(
    cancelText: StringItemDto? = null,
    confirmText: StringItemDto? = null,
    title: StringItemDto? = null,
    content: StringItemDto? = null,
    onDismiss: () -> Unit = EmptyAction,
    onConfirmClick: () -> Unit
) {
    // Keyed on onDismiss, so the wrapper lambda is kept across recompositions and rebuilt only
    // when a different onDismiss instance arrives.
    val onDismissRequest = remember(onDismiss) { { onDismiss() } }

    // The confirm tap calls onConfirmClick and nothing else. Closing the dialog depends on the
    // caller reacting in that callback.
    val dialogErrorDialogConfirmButtonOne: @Composable () -> Unit = {
        TextButton(onClick = onConfirmClick) {
            ConfirmButtonText(confirmText)
        }
    }

    // The cancel button calls the same onDismiss as a tap outside the dialog, so callers cannot
    // tell the two apart.
    val dialogErrorDialogDismissButtonOne: @Composable () -> Unit = {
        TextButton(onClick = onDismiss) {
            CancelButtonText(cancelText)
        }
    }

    // The title falls back to the generic tip text
    val dialogErrorDialogTitleComposable: @Composable () -> Unit = {
        Text(
            text = ContentSetter.resolveString(title ?: toStringItemDto(com.hh.emo.R.string.res_str_tip)),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = TextStyle(color = colorTextPrimary, fontSize = 16.sp)
        )
    }

    // A null content gives a null text slot, so AlertDialog leaves out the body area and does not
    // show an empty line.
    val dialogErrorDialogTextComposable: (@Composable () -> Unit)? = if (content != null) {
        {
            Text(
                text = ContentSetter.resolveString(content),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.body2.copy(color = colorTextSecondary)
            )
        }
    } else {
        null
    }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = dialogErrorDialogConfirmButtonOne,
        dismissButton = dialogErrorDialogDismissButtonOne,
        title = dialogErrorDialogTitleComposable,
        text = dialogErrorDialogTextComposable
    )
}
