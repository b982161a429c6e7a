package blacklist2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.module.base.usecase.ViewState
import component.CoilImage
import usecase.PagingStateUseCase
import route.initRouterState
import app.colors.AppColors
import app.dialog.ui.ConfirmDialog

/**
 * Full blacklist screen: the title bar sits on top and the blacklist page fills the body.
 */
@Composable
fun BlacklistScreen() {
    val bgColor = MaterialTheme.colors.l()
    Scaffold(
        topBar = BlacklistLambdas.titleBarContent,
        backgroundColor = bgColor,
        content = BlacklistLambdas.screenContent
    )
}

/**
 * One blacklist row: a round 45dp avatar, a 10dp gap, then the user name.
 */
@Composable
fun UserInfoItem(
    modifier: Modifier = Modifier,
    dto: UserInfoResDto
) {
    Row(modifier = modifier, verticalAlignment = Alignment.l) {
        CoilImage(
            modifier = Modifier
                .size(45.dp)
                .clip(CircleShape),
            url = dto.userIconUrl
        )
        Spacer(modifier = Modifier.width(10.dp))
        // A null user name shows as an empty label instead of failing on the non-null assertion.
        val userName = if (dto.userName != null) {
            dto.userName!!
        } else {
            ""
        }
        Text(
            text = userName,
            style = MaterialTheme.typography.i.copy(color = AppColors.userNameText),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun BlacklistPage() {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the same
    // model survives recomposition.
    val viewModel: CommonUseCaseDelegate = viewModel()
    // Paging state, the first refresh and the confirm dialog only apply when the model also
    // implements PagingStateUseCase. Otherwise the page is treated as already loaded.
    val isPageState = viewModel is PagingStateUseCase
    val viewState = if (isPageState) {
        (viewModel as PagingStateUseCase).pageInitState.initRouterState(
            initState = PageInitState.INIT_NORMAL,
        )
    } else {
        ViewState.STATE_SUCCESS
    }
    val confirmDialog: ShowConfirmDialog? =
        if (isPageState) (viewModel as PagingStateUseCase).confirmDialogContent else null
    val context = LocalContext.current
    // Keeps the Context seen on first composition. The dispose step below clears it once this page
    // leaves composition.
    val contextState = remember {
        mutableStateOf<Context?>(context)
    }
    DisposableEffect(Unit) {
        onDispose {
            contextState.value = null
        }
    }
    // Runs once on entering composition. It refreshes only while the remembered Context still
    // equals the current one and the model supports paging.
    LaunchedEffect(Unit) {
        if (contextState.value == context && viewModel is PagingStateUseCase) {
            viewModel.onRefresh()
        }
    }
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.f
    ) {
        // visible is always true, so only the enter fade ever plays.
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            BlacklistLambdas.unblockContent(this@Box, viewModel)
        }
    }
    // Shown only when the paging model exposes dialog content. Both buttons report back to the
    // model.
    if (confirmDialog != null) {
        val title = confirmDialog.title
        val content = confirmDialog.content
        ConfirmDialog(
            cancelContent = confirmDialog.negative,
            confirmContent = confirmDialog.positive,
            title = title,
            content = content,
            onConfirm = { viewModel.confirm() },
            onCancel = { viewModel.cancel() }
        )
    }
}
