package widget

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import app.loading.LoadingDialog
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import usecase.CommonDialogUseCase

/** The confirm dialog the use case asks for, or [initial] until it asks. */
@Composable
fun CommonDialogUseCase.collectConfirmDialog(initial: ShowConfirmDialog?): ShowConfirmDialog? =
    dialogFlow.collectAsState(initial).value

/** The page's loading dialog (shown while the page loads), kept while the page shows. */
fun createLoadingDialogState(context: Context): MutableState<Dialog?> = mutableStateOf(LoadingDialog(context))
