/*
 * Provides two entry points to the about screen. AboutView places FollowStateComposables' padding
 * content in a Scaffold under an app bar. AboutPage builds the page through CommonContentView with
 * a CommonUseCaseDelegate view model, a remembered dialog state and the cancel and confirm request
 * actions.
 */
package app.about

import android.app.Dialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.loading.LoadingDialog
import androidx.compose.ui.unit.dp
import com.xiaojinzi.module.base.usecase.CommonContentView
import app.dialog.ui.AppBar
import com.xiaojinzi.support.ktx.toStringItemDto
import com.hh.emo.R

/**
 * The content gets the Scaffold's inner padding (FollowStateComposables' content slot).
 */
@Composable
fun AboutView() {
    Scaffold(
        topBar = {
            AppBar(title = R.string.res_str_about_us.toStringItemDto())
        },
        backgroundColor = MaterialTheme.colors.background,
        content = FollowStateComposables.getPaddingContent(),
    )
}

@Composable
fun AboutPage(
    paddingValues: PaddingValues = PaddingValues(0.dp),
) {
    val context = LocalContext.current
    // CommonContentView hands this lambda a generic ViewModel, which it casts back before
    // rendering the page. A ViewModel of any other type would throw ClassCastException.
    val aboutContent: @Composable (Modifier, ViewModel) -> Unit = { modifier, vm ->
        Box(modifier = modifier.fillMaxSize()) {
            AboutPageContent(
                vm = vm as CommonUseCaseDelegate,
                context = context,
            )
        }
    }
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so it outlives
    // recompositions.
    val vm = viewModel<CommonUseCaseDelegate>()
    // remember keeps one state object across recompositions. It starts out holding a LoadingDialog
    // and is shared by the dialog effect and the collect effect.
    val dialogState = remember { mutableStateOf<Dialog?>(LoadingDialog(context)) }
    // The page frame with the about page's own pieces; the page shows in the frame's always
    // visible animated content.
    CommonContentView(
        vm = vm,
        dialogEffect = DisposableDialogEffect(dialogState),
        collect = { CommonContentEffect(vm, context, dialogState)(this) },
        onRetry = {},
        onCancel = CancelRequestAction(vm),
        onConfirm = ConfirmRequestAction(vm),
    ) { loaded ->
        AnimatedVisibility(visible = true) { AnimatedVisibilityContent(aboutContent, loaded)(this) }
    }
}
