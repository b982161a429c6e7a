/*
 * Builds the video list page in Jetpack Compose. videoScreen wraps videoContent in a Scaffold
 * whose app bar shows a delete icon only while the list view model reports edit mode. Tapping that
 * icon runs ShowFlagAction with the page's dialog flag. The confirm dialog then clears the flag
 * and asks the view model to delete the selection. videoContent passes the same view model, a
 * remembered dialog holder and its click actions to CommonContentView, which draws the list in its
 * success state.
 */
package app.video

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.toStringItemDto
import app.dialog.ui.AppBar
import app.dialog.ui.showConfirmDialog
import app.loading.LoadingDialog
import f.m_2
import androidx.compose.runtime.MutableState

/** The video page's file-level helpers, as its click actions call them. */
object VideoPage {
    /** Sets the page's flag [state] (whether the delete confirmation shows) to [visible]. */
    fun setVisible(state: MutableState<Boolean>, visible: Boolean) {
        // Writing the value recomposes whatever reads this flag, so videoScreen shows or hides the
        // confirm dialog on the next composition.
        state.value = visible
    }
}

@Composable
fun videoScreen() {
    val viewModel = viewModel<VideoListViewModel>()
    // Starts as false, so no delete icon appears until the view model's flow first emits.
    val isEditMode by viewModel.getIsEditMode().collectAsState(initial = false)

    // The MutableState object is kept by itself so it can be handed to ShowFlagAction; the
    // delegate below reads and writes that same state.
    val isShowDeleteDialogState = remember { mutableStateOf(false) }
    var isShowDeleteDialog by isShowDeleteDialogState
    val backgroundColor = MaterialTheme.colors.background
    Scaffold(
        topBar = {
            AppBar(
                title = R.string.res_str_video.toStringItemDto(),
                // The menu is only offered while in edit mode
                rightIconRsd = if (isEditMode) {
                    R.drawable.res_delete1
                } else {
                    null
                },
                onRightClick = ShowFlagAction(isShowDeleteDialogState),
            )
        },
        backgroundColor = backgroundColor,
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize()) {
            videoContent(contentPadding = paddingValues)
            // Dismiss and confirm both reset the flag, and confirm resets it before calling
            // deleteSelected.
            if (isShowDeleteDialog) {
                showConfirmDialog(
                    title = R.string.res_str_tip33.toStringItemDto(),
                    onDismiss = {
                        isShowDeleteDialog = false
                    },
                    onConfirmClick = {
                        isShowDeleteDialog = false
                        viewModel.deleteSelected()
                    },
                )
            }
        }
    }
}

@Composable
fun videoContent(
    contentPadding: PaddingValues = PaddingValues(),
) {

    val context = LocalContext.current

    // viewModel() with no key under the same owner returns the instance videoScreen also uses.
    val vm = viewModel<VideoListViewModel>()
    // Remembered, so the LoadingDialog is built once while this stays in composition, and the same
    // holder is shared by the dialog effect and the collector below.
    val dialogState = remember { mutableStateOf<m_2?>(LoadingDialog(context)) }
    // The page frame (loading, error and retry, loading dialog, tips, confirm dialog) is
    // CommonContentView's with the page's own pieces; the media content is drawn in its success
    // state.
    CommonContentView(
        vm = vm,
        dialogEffect = DialogEffectLambda(dialogState),
        collect = { CommonContentCoroutine(vm, context, dialogState)(this) },
        onRetry = CloseAction(vm),
        onCancel = CancelAction(vm),
        onConfirm = ConfirmAction(vm),
        modifier = Modifier
            .fillMaxSize()
            .padding(contentPadding),
    ) { loaded ->
        VideoListContent(context = context).invoke(this, loaded)
    }

}

