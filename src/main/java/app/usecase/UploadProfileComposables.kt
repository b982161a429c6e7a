/*
 * Builds the cover upload page and the chain of composable values that hosts it, from the outer
 * RoundedContainer down to UploadProfileScreen. The screen gets its UploadProfileViewModelImpl
 * from viewModel() and passes it to CommonContentView, along with the event collector, the loading
 * dialog's dispose effect and the retry, cancel and confirm actions. Inside that frame it draws a
 * rounded square whose tap runs ShowHostAction with the view model and the page's context, with a
 * centred tip below it.
 */
package app.usecase

import android.app.Dialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.colors.colorTextHint
import app.colors.colorTextSecondary
import app.dialog.ui.AppBar
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.toStringItemDto
import theme.colorUploadBackground

/**
 * Nesting order: a rounded container wraps system-bar styled content, which wraps the cover
 * upload page.
 */
object UploadProfileComposables {

    /**
     * The lambdas below read these properties only when they run, not when they are built, so the
     * order of declaration does not matter at call time.
     */
    val pageComposable: @Composable () -> Unit = {
        UploadProfileScreen()
    }

    val systemBarsComposable: @Composable () -> Unit = {
        applySystemBarsStyle(pageComposable)
    }

    val uploadBarComposable: @Composable () -> Unit = {
        RoundedContainer(false, systemBarsComposable)
    }

}

/**
 * The cover upload page: a tap on the upload area picks an image, which is cropped square and
 * then uploaded as the new cover (UserCoverUploadAct continues the upload with the crop's result).
 */
@Composable
fun UploadProfileScreen() {
    // The context is read once, before the Scaffold, so the event collector and ShowHostAction
    // both get the same context.
    val context = LocalContext.current
    // viewModel() is scoped to the current ViewModelStoreOwner, so recompositions of the
    // Scaffold's content get back the same view model instead of a new one.
    Scaffold(
        topBar = {
            AppBar(title = R.string.res_str_modify_cover.toStringItemDto())
        },
        backgroundColor = MaterialTheme.colors.background,
    ) { paddingValues ->
        val viewModel: UploadProfileViewModelImpl = viewModel()
        // The page's own frame pieces: its event collector, the error view's retry and the confirm
        // dialog's answers; the loading dialog goes when the page leaves.
        CommonContentView<UploadProfileViewModelImpl, Dialog>(
            vm = viewModel,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopCenter,
            dialogEffect = { loadingDialog -> { scope -> scope.onDispose { loadingDialog.value?.dismiss() } } },
            events = { CommonContentCollector(this, viewModel, context, it as MutableState<Any?>).collect() },
            onRetry = DialogDismissAction(viewModel),
            onCancel = DialogCancelAction(viewModel),
            onConfirm = DialogConfirmAction(viewModel),
        ) { vm ->
            Column(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The clip comes before background and clickable, so both the fill and the tap
                // ripple keep the 8 dp rounded corners of the 160 dp square.
                Column(
                    modifier = Modifier
                        .size(160.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(colorUploadBackground)
                        .clickable(onClick = ShowHostAction(vm, context)),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The icon is decorative; with a null contentDescription, accessibility
                    // services read only the upload text below it.
                    Image(
                        painter = painterResource(R.drawable.res_up1),
                        contentDescription = null,
                        modifier = Modifier.size(34.dp),
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = stringResource(R.string.res_str_upload_cover),
                        style = MaterialTheme.typography.caption.copy(color = colorTextHint),
                    )
                }
                // A 16 dp gap separates the upload square from the tip text.
                Spacer(Modifier.height(16.dp))
                // The tip is centred so that, if it wraps onto several lines, it stays lined up
                // under the square above it.
                Text(
                    text = stringResource(R.string.res_str_tip94),
                    style = MaterialTheme.typography.body2.copy(color = colorTextSecondary),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
