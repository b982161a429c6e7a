/*
 * Builds the blacklist screen. BlacklistScreen sets up a Scaffold with the title bar and body from
 * BlacklistLambdas, and that body calls BlacklistPage. BlacklistPage gets a CommonUseCaseDelegate
 * from viewModel() and hands it to CommonContentView, together with a dialog disposer, an event
 * collector, a retry call and the cancel and confirm actions. The trailing content wraps the
 * unblock list in AnimatedVisibility. UserInfoItem draws one row: a 45dp round avatar, a 10dp gap
 * and the user name.
 */
package blacklist2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.hh.emo.lib.res.user.UserInfoResDto
import app.dialog.ui.loadImage
import app.colors.AppColors
import com.xiaojinzi.module.base.usecase.CommonContentView

@Composable
fun BlacklistScreen() {
    val bgColor = MaterialTheme.colors.surface
    // The Scaffold passes its inner padding to screenContent, which ignores it and draws
    // BlacklistPage.
    Scaffold(
        topBar = BlacklistLambdas.titleBarContent,
        backgroundColor = bgColor,
        content = BlacklistLambdas.screenContent
    )
}

/**
 * The caller's modifier goes on the Row, so a click handler set there covers the whole row, avatar
 * and name alike.
 */
@Composable
fun UserInfoItem(
    modifier: Modifier = Modifier,
    dto: UserInfoResDto
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        loadImage(
            modifier = Modifier
                .size(45.dp)
                .clip(CircleShape),
            data = dto.userIconUrl
        )
        Spacer(modifier = Modifier.width(10.dp))
        // A null name becomes an empty text, so the row still shows with only its avatar.
        val userName = if (dto.userName != null) {
            dto.userName!!
        } else {
            ""
        }
        Text(
            text = userName,
            style = MaterialTheme.typography.body1.copy(color = AppColors.itemText),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The blacklisted users, a tap asking whether to unblock one, in the common page frame of
 * [CommonUseCaseDelegate] run with this page's pieces (the loading dialog's disposer, the event
 * collector, the confirm dialog's answers), the list fading in through [AnimatedVisibilityContent].
 */
@Composable
fun BlacklistPage() {
    // viewModel() returns the instance kept by the current ViewModelStoreOwner, so recomposition
    // reuses the same delegate and its selection state.
    val viewModel: CommonUseCaseDelegate = viewModel()
    // LocalContext can only be read during composition, so it is captured here for the events
    // lambda to use later.
    val context = LocalContext.current
    // The trailing lambda's vm is passed, together with the wrapped list content, to
    // AnimatedVisibilityContent.
    CommonContentView(
        vm = viewModel,
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.TopCenter,
        dialogEffect = { DialogDisposerFactory(it) },
        events = { commonContentView(viewModel, context, it) },
        onRetry = { viewModel.retryInit() },
        onCancel = CancelUseCaseAction(viewModel),
        onConfirm = ConfirmUseCaseAction(viewModel),
    ) { vm ->
        // The list content as a plain function of its scope, view model, composer and changed
        // flags (a composable lambda counts as a function of two parameters to Kotlin's casts).
        val unblockContent: Function4<BoxScope, ViewModel, Composer?, Int, Unit> = { scope, model, composer, changed ->
            (BlacklistLambdas.unblockContent as ComposableLambda).invoke(scope, model, composer!!, changed)
        }
        // Visibility is fixed at true, so nothing in this function triggers the fade-out.
        @Suppress("UNCHECKED_CAST")
        AnimatedVisibility(
            visible = true,
            enter = fadeIn(),
            exit = fadeOut(),
            content = AnimatedVisibilityContent(unblockContent, vm) as @Composable AnimatedVisibilityScope.() -> Unit,
        )
    }
}
