package app.auth

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.platform.LocalContext
import com.xiaojinzi.module.base.usecase.CommonContentView
import v.o1_2

/**
 * Preview-only composition: the title bar goes in the top bar, and the scaffold's inner padding is
 * handed to AuthContent.
 */
@Composable
fun AuthScaffoldPreview() {
    Scaffold(
        topBar = AuthContentLambdas.auditTextLambda,
        content = AuthContentLambdas.paddingLambda
    )
}

@Composable
fun AuthContent(
    paddingValues: PaddingValues = PaddingValues(),
) {
    // Shown inside the page box once the page state is successful
    val successContent: @Composable BoxScope.(ViewModel) -> Unit = { _ ->
        AuthContentLambdas.contentLambda()
    }
    val columnModifier =
        o1_2.h(Modifier, 1.0f).fillMaxHeight().padding(paddingValues)
    val viewModel: MediaPickerDelegate = viewModel()
    val context = LocalContext.current
    // The page runs in the common frame over the Activity's view model, with this page's pieces:
    // the loading dialog's disposer, the finish/loading/tip collectors, the retry on the error view
    // and the confirm dialog's answers.
    CommonContentView(
        vm = viewModel,
        modifier = columnModifier,
        contentAlignment = Alignment.Center,
        dialogEffect = { DialogEffectLambda(it) },
        events = { CommonContentViewCoroutine(this, viewModel, context, it) },
        onRetry = DismissSheetAction(viewModel),
        onCancel = CancelAction(viewModel),
        onConfirm = ConfirmClickAction(viewModel),
    ) { viewModel ->
        successContent(this, viewModel)
    }
}
