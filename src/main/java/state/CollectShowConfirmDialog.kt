package state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import usecase.PagingStateUseCase

/** The confirm dialog that [vm] posts (null while none), starting from [initial]. */
@Composable
fun collectShowConfirmDialog(vm: PagingStateUseCase, initial: ShowConfirmDialog?): ShowConfirmDialog? =
    vm.dialogFlow.collectAsState(initial = initial).value
