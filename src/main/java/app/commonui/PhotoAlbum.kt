/*
 * Builds the photo album page: a scaffold whose top bar shows a delete icon only while the view
 * model reports editing, and whose body draws the photo list. Tapping that icon sets a local flag
 * that shows a confirm dialog. Dismissing clears the flag, while confirming clears it and then
 * deletes the selected photos through the same view model.
 */
package app.commonui

import android.content.Context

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
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.toStringItemDto

import app.dialog.ui.AppBar
import app.dialog.ui.showConfirmDialog

@Composable
fun PhotoAlbumScreen() {

    val viewModel = viewModel<PhotoListViewModel>()

    // Editing flag from the view model; it is collected below with false as the start value, so
    // the delete icon stays hidden until the flow emits.
    val visible = viewModel.editing

    // Whether the tip dialog opened from the top bar menu is showing
    val visibleState = remember {
        mutableStateOf(false)
    }

    val visibleValue by visible.collectAsState(initial = false)

    Scaffold(
        topBar = {
            AppBar(
                title = R.string.res_str_photo_album.toStringItemDto(),
                rightIconRsd = if (visibleValue) {
                    R.drawable.res_delete1
                } else null,
                onRightClick = {
                    visibleState.value = true
                },
            )
        },
        backgroundColor = MaterialTheme.colors.background,
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize()) {
            // The scaffold's padding is passed down so the content sits below the top bar.
            PhotoAlbumContent(paddingValues = paddingValues)
            if (visibleState.value) {
                showConfirmDialog(
                    title = R.string.res_str_tip33.toStringItemDto(),
                    onDismiss = remember(visibleState) {
                        // Remembered with visibleState as key, so the same dismiss action object
                        // is reused across recompositions instead of being rebuilt each time.
                        HideAlbumAction(visibleState)
                    },
                    onConfirmClick = ConfirmAlbumAction(viewModel, visibleState),
                )
            }
        }
    }

}

@Composable
fun PhotoAlbumContent(
    paddingValues: PaddingValues = PaddingValues(),
) {

    // The page frame (loading, error and retry, loading dialog, tips, confirm dialog) is
    // CommonContentView's; the photo list is drawn in its success state.
    CommonContentView<PhotoListViewModel>(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
    ) { viewModel ->
        PhotoListContent(viewModel = viewModel)
    }

}
