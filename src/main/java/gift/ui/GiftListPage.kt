/*
 * Lays out the gift list page as a Scaffold whose title bar and body come from
 * GiftScreenComposables. The body runs GiftViewModel through the common content frame. The frame
 * gets a loading dialog held in remembered state, plus retry, cancel and confirm actions built on
 * the same view model.
 */
package gift.ui

import android.app.Dialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.loading.LoadingDialog
import com.xiaojinzi.module.base.usecase.CommonContentView

/**
 * The received or sent gifts page: the gift cabinet title over the gift grid.
 */
@Composable
fun GiftListPage() {
    Scaffold(
        topBar = GiftScreenComposables.arkTitleContent,
        backgroundColor = MaterialTheme.colors.background,
        content = GiftScreenComposables.paddingContent,
    )
}

/** The gift grid under the title bar, in the common page frame of [GiftViewModel] with the page's own pieces. */
@Composable
fun GiftListScreen(paddingValues: PaddingValues) {
    val context = LocalContext.current
    val vm = viewModel<GiftViewModel>()
    // The state starts out holding a LoadingDialog for this context, and remember keeps that one
    // instance across recompositions. The same state object goes to both the dialog effect and the
    // collector, so they share the dialog.
    val dialogState = remember { mutableStateOf<Dialog?>(LoadingDialog(context)) }
    CommonContentView(
        vm = vm,
        dialogEffect = DisposerEffectLambda(dialogState),
        collect = { with(CommonContentCollector(vm, context, dialogState)) { collect() } },
        onRetry = FinishActionLambda(vm),
        onCancel = CancelActionLambda(vm),
        onConfirm = ConfirmActionLambda(vm),
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentAlignment = Alignment.TopCenter,
    ) { loaded ->
        Column(modifier = Modifier.fillMaxSize()) {
            // The loaded content is drawn in the Column's scope, which is passed as this.
            GiftScreenComposables.giftListContent(this, loaded)
        }
    }
}
