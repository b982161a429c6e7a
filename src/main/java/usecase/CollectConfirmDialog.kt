package usecase

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import viewmodel.BusinessViewModel

/** The confirm dialog that the view model posts now, or null. */
@Composable
fun BusinessViewModel.collectConfirmDialog(): ShowConfirmDialog? = dialogFlow.collectAsState(initial = null).value
