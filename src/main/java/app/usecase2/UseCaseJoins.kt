package app.usecase2

import androidx.compose.runtime.Composer
import app.service2.AppCacheService
import app.service2.VideoCallApi
import app.util2.showErrorToast
import com.xiaojinzi.component.impl.service.ServiceManager
import g0.ComposableCall
import kotlinx.coroutines.flow.MutableSharedFlow
import usecase.ConfirmAction
import usecase.PagingStateUseCase

/** Where the answer of the page's confirm dialog goes ([PagingStateUseCase.resultFlow]). */
fun PagingStateUseCase.confirmEvents(): MutableSharedFlow<ConfirmAction> = resultFlow

/**
 * The main page's refresh (each resume of MainAct, and MainUseCaseImpl.refresh): the unread
 * notification count and the video-card count that the coin entry shows. With [isShowToast], a
 * failed load of the video cards shows its error as a toast.
 */
fun VideoCallApi.refresh(isShowToast: Boolean) {
    val cache = ServiceManager.requiredGet(AppCacheService::class.java)
    cache.refreshUserMessageNotificationCount()
    cache.refreshVideoCardInfo(0).invokeOnCompletion { cause ->
        if (isShowToast) cause?.showErrorToast()
    }
}

private val chatDetails = ComposableCall("app.usecase2.ChatDetailsComposablesKt", "ChatDetails", Composer::class.java, 2)

/** The chat detail page ([ChatDetails]) called with its Composer, as its restart lambda calls it. */
fun ProfileScreen(composer: Composer, changed: Int) {
    chatDetails.call(composer, changed)
}
