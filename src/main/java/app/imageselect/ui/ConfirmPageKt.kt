/*
 * Builds a confirmation screen in Compose. confirmPage lays out a Scaffold whose top bar holds a
 * cancel action and a centered title, and passes the Scaffold's inner padding to contentPage.
 * contentPage gets a ConfirmViewModel; only when that model also implements PageUseCase does it
 * observe the model's page and confirm-dialog state, start tip collection once, and send dialog
 * button clicks back to it. The page body, two icons above a label, is always shown centered.
 */
package app.imageselect.ui

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import app.dialog.ui.ConfirmDialog
import dialogstate.observeConfirmDialog
import pagestate.observePageState
import theme.themeColor
import theme.titleColor
import usecase.PageUseCase

/**
 * Fixed translucent black overlays; softTint is instead derived from the theme color at one third
 * opacity.
 */
val faintTint = Color.Black.copy(alpha = 0.3f)
val mediumTint = Color.Black.copy(alpha = 0.4f)
val softTint = themeColor.copy(alpha = 0.33f)

@Composable
fun confirmPage() {
    val context = LocalContext.current
    val backgroundColor = MaterialTheme.colors.surface
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(top = 4.dp)
                    .padding(horizontal = 0.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The click finishes the host only when the context is an Activity; for any other
                // context the safe cast yields null and the click does nothing.
                Text(
                    text = stringResource(R.string.res_str_cancel),
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.small)
                        .clickable { (context as? Activity)?.finish() }
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2,
                )
                // weight(1f) gives the title all the width the two side texts leave. Its centered
                // alignment lines up with the bar's center only because the right-hand text
                // matches the left one in width.
                Text(
                    text = stringResource(R.string.res_str_tip34),
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle1.copy(color = titleColor),
                )
                // Same size as the cancel text on the left, drawn in white
                Text(
                    text = stringResource(R.string.res_str_cancel),
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.small)
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2.copy(color = Color.White),
                )
            }
        },
        backgroundColor = backgroundColor,
    ) { paddingValues ->
        contentPage(paddingValues = paddingValues)
    }
}

@Composable
fun contentPage(
    paddingValues: PaddingValues = PaddingValues(0.dp),
) {
    val labelStyle = MaterialTheme.typography.body2.copy(color = Color.DarkGray, fontSize = 12.sp)
    val normalIcon = painterResource(id = R.drawable.res_ok3)
    val selectedIcon = painterResource(id = R.drawable.res_ok3_selected)
    val context = LocalContext.current
    // The lambda ignores its view model argument. It shows the selected icon, then the normal
    // icon, then the title string, which is read from the context rather than through
    // stringResource.
    val content: @Composable (ConfirmViewModel) -> Unit = { _ ->
        Column {
            Image(painter = selectedIcon, contentDescription = null)
            Image(painter = normalIcon, contentDescription = null)
            Text(
                text = context.getString(R.string.res_str_tip34),
                style = labelStyle,
            )
        }
    }
    val vm: ConfirmViewModel = viewModel()
    if (vm is PageUseCase) {
        observePageState(vm.pageStateSource(), PageInitState.INIT_NORMAL)
    } else {
        val viewState = ViewState.STATE_SUCCESS
    }
    // Non-null only when the model is a PageUseCase, which is what lets the dialog callbacks below
    // cast the model without checking.
    val dialog: ShowConfirmDialog? = if (vm is PageUseCase) {
        observeConfirmDialog(vm, null)
    } else {
        null
    }
    val hostContext = LocalContext.current
    // Remembered so the same holder survives recomposition; it is cleared when the composable
    // leaves, so a later read falls back to hostContext.
    val contextState = remember { mutableStateOf<Context?>(hostContext) }
    DisposableEffect(Unit) {
        onDispose {
            contextState.value = null
        }
    }
    // Keyed on Unit, this runs once each time the composable enters composition and is cancelled
    // when it leaves. collectTip gets the stored context, or hostContext if the stored one was
    // cleared.
    LaunchedEffect(Unit) {
        if (vm is PageUseCase) {
            vm.collectTip(contextState.value ?: hostContext)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.Center,
    ) {
        // visible is always true, so the content is never hidden and fadeOut never runs.
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            content(vm)
        }
    }
    // Emitted after the Box so the dialog is drawn above the page content; its negative and
    // positive callbacks forward to the model.
    if (dialog != null) {
        ConfirmDialog(
            dialog.negative,
            dialog.positive,
            dialog.title,
            dialog.content,
            { (vm as PageUseCase).onConfirmDialogNegative() },
            { (vm as PageUseCase).onConfirmDialogPositive() },
        )
    }
}
