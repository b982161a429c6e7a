package app.usecase2

import androidx.compose.runtime.Composer
import g0.ComposableCall
import kotlinx.coroutines.flow.MutableSharedFlow
import usecase.ConfirmAction
import usecase.PagingStateUseCase

/** Where the answer of the page's confirm dialog goes ([PagingStateUseCase.resultFlow]). */
fun PagingStateUseCase.confirmEvents(): MutableSharedFlow<ConfirmAction> = resultFlow

private val chatDetails = ComposableCall("app.usecase2.ChatDetailsComposablesKt", "ChatDetails", Composer::class.java, 2)

/** The chat detail page ([ChatDetails]) called with its Composer, as its restart lambda calls it. */
fun ProfileScreen(composer: Composer, changed: Int) {
    chatDetails.call(composer, changed)
}
