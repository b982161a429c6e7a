/*
 * Builds a page of selectable user items. The view model's combined flow is collected as Compose
 * state and handed to JallaLixScreen inside a padded ConstraintLayout. An empty box under the list
 * finishes the hosting activity when tapped. The content lambda, the view model and one remembered
 * dialog state go to the common page frame. The event collector and the disposing effect share
 * that same dialog state.
 */
package jallalix.ui

import android.app.Dialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.ktx.n_2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mvvm.UiController
import colors.ComposeColorRes
import com.xiaojinzi.module.base.usecase.CommonContentView as CommonPageFrame
import com.xiaojinzi.module.base.usecase.collectUiEvents
import usecase.CommonBaseUseCase
import usecase.ConfirmAction

@Composable
fun CommonContentView() {

    val context = LocalContext.current
    // The list is empty until the combined flow first emits.
    val content: @Composable BoxScope.(JallaLixViewModelDelegate) -> Unit = { vm ->
        val dataListState = vm.stateFlow.collectAsState(initial = emptyList())
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // Two references: the first for the tap-to-close background, the second for the list
            // column.
            val (backgroundRef, listRef) = createRefs()
            // Declared before the column so it lies beneath it; it has no children, so it only
            // serves as a tap target that TopAlignConstraints stretches over the whole layout.
            Box(
                modifier = Modifier
                    .constrainAs(backgroundRef, TopAlignConstraints)
                    .clickable(onClick = FinishPageAction(context)),
            )
            Column(modifier = Modifier.constrainAs(listRef, PaddedConstraints)) {
                // The State object itself is passed rather than a snapshot of its value.
                JallaLixScreen(context = context, itemss = dataListState, delegate = vm).content()
            }
        }
    }
    // Only the no-argument constructor is public, so the delegate here is JallaLixUseCaseImpl; the
    // instance is held by the current view model store across recompositions.
    val vm = viewModel<JallaLixViewModelDelegate>()
    // Starts as null and survives recomposition, so the event collector and the dismissing effect
    // work on the same dialog slot.
    val loadingDialogState = remember { mutableStateOf<Dialog?>(null) }
    // The dialog in the common page frame of the Activity's view model, over a dimmed page; the
    // page's own piece disposes its loading dialog.
    CommonPageFrame(
        vm = vm,
        dialogEffect = { DialogDisposableEffect(dialogState = loadingDialogState) },
        collect = { collectUiEvents(vm, context, loadingDialogState) },
        modifier = Modifier.fillMaxSize().background(color = ComposeColorRes.pageBackground),
        content = content,
    )

}

@Composable
fun CommonContentPreview() {
    CommonContentView()
}
