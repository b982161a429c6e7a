package dialogstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import usecase.PageUseCase

/** The confirm dialog that [useCase] posts, from [initial] on (null: none shown). */
@Composable
fun observeConfirmDialog(useCase: PageUseCase, initial: ShowConfirmDialog?): ShowConfirmDialog? =
    useCase.dialogFlow.collectAsState(initial = initial).value
