package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import usecase.PagingStateUseCase

/** The confirm dialog the view model asks for, or null. */
@Composable
fun rememberConfirmDialog(viewModel: PagingStateUseCase): ShowConfirmDialog? =
    viewModel.dialogFlow.collectAsState(initial = null).value
