/*
 * Builds the account screen: a Scaffold whose top bar and body come from AccountTopBarLambdas,
 * with accountScreen as the body. accountScreen gets an AccountViewModel scoped to the current
 * ViewModelStoreOwner and calls its init once on entering composition. It fades the page content
 * in. When the view model implements PagingStateUseCase, it also collects its init state and
 * confirm-dialog info, and it routes the dialog buttons back to that view model. accountItem is a
 * separate clickable row that shows a label and a trailing arrow.
 */
package app.account

import android.app.Activity
import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ViewState
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.toStringItemDto

import app.color.ItemTextColor
import app.compose.collectViewState
import app.compose.toDisplayText
import app.state.collectConfirmDialog
import usecase.PagingStateUseCase
import app.dialog.ui.ConfirmDialog

import app.account.AccountTopBarLambdas.topBarContent
import app.account.AccountTopBarLambdas.screenContent

/**
 * Scaffold passes its inner padding to screenContent, but that lambda ignores it and composes
 * accountScreen.
 */
@Composable
fun accountTopBarPreview() {
    Scaffold(
        topBar = topBarContent,
        content = screenContent
    )
}

/**
 * A null account renders an empty label instead of failing, and a tap anywhere on the row calls
 * backChanged, which does nothing by default.
 */
@Composable
fun accountItem(
    account: StringItemDto?,
    backChanged: () -> Unit = {}
) {
    // clickable comes before background and padding, so the 12dp and 15dp padding lies inside the
    // tappable area.
    val modifier = Modifier
        .clickable { backChanged() }
        .background(Color.White)
        .padding(horizontal = 12.dp, vertical = 15.dp)

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = account?.toDisplayText() ?: "",
            modifier = Modifier,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(
                color = ItemTextColor
            )
        )

        // The weighted spacer takes all the leftover width, which keeps the arrow pinned to the
        // row's end however short the label is.
        Spacer(modifier = Modifier.weight(1f))

        Image(
            modifier = Modifier.size(14.dp),
            painter = painterResource(id = R.drawable.res_arrow_right1),
            contentDescription = null
        )
    }
}

@Composable
fun accountScreen() {

    val context = LocalContext.current

    // The content takes the view model as a parameter, so the rows get the same instance that
    // accountScreen obtains and initialises below.
    val pageContent: @Composable (AccountViewModel) -> Unit = { vm ->
        Column(modifier = Modifier.fillMaxSize()) {
            // The page's rows (the account cancellation), CommonContentComposable.
            with(CommonContentComposable(context)) { invoke(vm) }
        }
    }

    val modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()

    // Composing this screen without a ViewModelStoreOwner in scope throws IllegalStateException
    // with this message.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The instance is keyed by class within the owner, so recompositions return the same view
    // model. Creation extras come from the owner's defaults when it provides them, and are empty
    // otherwise.
    val viewModel: AccountViewModel = viewModel(
        AccountViewModel::class.java,
        viewModelStoreOwner,
        extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    )

    // 页面要初始化的状态
    val initStateValue = if (viewModel is PagingStateUseCase) {
        // Starts from INIT_NORMAL until the view model's initState emits; a view model without
        // paging state falls back to STATE_SUCCESS.
        collectViewState(viewModel.initState, PageInitState.INIT_NORMAL)
    } else {
        ViewState.STATE_SUCCESS
    }

    // A null value means no dialog is drawn. This is also why the casts in the dialog callbacks
    // below hold, since the value is non-null only for a PagingStateUseCase.
    val confirmDialogInfo = if (viewModel is PagingStateUseCase) {
        collectConfirmDialog(viewModel, null)
    } else {
        null
    }

    val viewContext = LocalContext.current
    // context of the page, released when the page leaves the composition
    val contextState = remember { mutableStateOf<Context?>(viewContext) }

    // Clearing the reference on dispose stops the remembered state from holding the context after
    // the page leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            contextState.value = null
        }
    }

    // Keyed on Unit, init runs once each time the screen enters composition. It uses viewContext
    // if the remembered context has already been cleared.
    LaunchedEffect(Unit) {
        viewModel.init(contextState.value ?: viewContext)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            pageContent(viewModel)
        }
    }

    // run makes the dialog info's title, content and button texts the receiver. Both buttons only
    // notify the view model, which decides whether the dialog goes away.
    confirmDialogInfo?.run {
        ConfirmDialog(
            title = title,
            content = content,
            negativeText = negative,
            positiveText = positive,
            onCancel = { (viewModel as PagingStateUseCase).onConfirmDialogCancel() },
            onConfirm = { (viewModel as PagingStateUseCase).onConfirmDialogConfirm() }
        )
    }

}
