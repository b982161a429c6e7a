package app.privacy

import android.app.Dialog
import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/*
 * The names under which the decompiled sheet (PrivacyScreen, PrivacyContent) uses this package's
 * pieces: its view model, its click actions, its dialog answers and its frame's effects.
 */

/** The sheet's view model: the Activity's [CommonUseCaseDelegate]. */
typealias AppUpdateViewModel = CommonUseCaseDelegate

/** A tap on the sheet itself: nothing ([NoOpAction]), so it does not reach the dimmed page. */
typealias SheetClick = NoOpAction

/** The close icon: closes the page without an answer ([RefreshAction]). */
typealias CloseClick = RefreshAction

/** The user agreement link ([OpenUserAgreementAction]). */
typealias Desc73Click = OpenUserAgreementAction

/** The privacy policy link ([OpenPrivacyPolicyAction]). */
typealias Desc74Click = OpenPrivacyPolicyAction

/** "Agree and continue": closes the page with RESULT_OK ([FinishActivityAction]). */
typealias AgreeAndContinueClick = FinishActivityAction

/** The confirm dialog's cancel button ([CancelAction]). */
typealias DialogNegativeAction = CancelAction

/** The confirm dialog's confirm button ([DialogConfirmAction]). */
typealias DialogPositiveAction = DialogConfirmAction

/** The DisposableEffect that drops the page's loading dialog ([DialogDisposableFactory]). */
typealias ScreenDisposableEffect = DialogDisposableFactory

/**
 * The page's LaunchedEffect block: collects the view model's finish, loading and tip events
 * ([commonContentView]). [continuation] is the compiled block's own, unused here.
 */
class ScreenLaunchedEffect(
    private val viewModel: ViewModel,
    private val context: Context,
    private val dialogState: MutableState<Dialog?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.commonContentView(viewModel, context, dialogState)
    }
}

/**
 * The AnimatedVisibility content of the page: runs [content], the page's content lambda
 * ([PrivacyContent]), in the page's Box scope with the view model.
 */
class ScreenContent(
    private val content: Any,
    private val viewModel: Any,
) : zp.l_2(3), yp.q_2<Any?, Any?, Any?, Any?> {
    override fun z(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A composable lambda counts as a function of two parameters to Kotlin's casts, so it is
        // invoked through its own four-parameter form.
        (content as ComposableLambda).invoke(boxScope, viewModel, p2 as Composer, 0)
        return mp.n_2.a
    }

    private companion object {
        /** The library's BoxScope instance, the scope of the page's Box. */
        val boxScope: BoxScope by lazy {
            Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope
        }
    }
}
