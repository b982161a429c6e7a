/*
 * The coroutine body for the LaunchedEffect in HomeTabPageContent. It subscribes to the delegate's
 * home-item flow and, on each emission, runs HomeViewCollectLambda to scroll the list to the top
 * and refresh the paging items. create stores the CoroutineScope receiver in scope, which
 * invokeSuspend needs. The body returns at once without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package home.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems
import com.hh.emo.lib.res.main.HomeItemDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@DebugMetadata(c = "com.hh.emo.home.module.home.view.HomeViewsKt\$HomeView\$1\$2\$1\$3\$1", f = "HomeViews.kt", l = [], m = "invokeSuspend")
class HomeViewSuspendLambda(
    val viewModel: HomeViewModelDelegate,
    val pagerState: LazyListState,
    val pagingItems: LazyPagingItems<Pair<HomeItemDto, HomeItemDto>>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    (CoroutineScope, Continuation<Unit>) -> Any? {
    var scope: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // scope is set only by create, so invokeSuspend must be reached through invoke.
        val coroutineScope = scope as CoroutineScope
        val events = viewModel.delegate.getHomeItems()
        // onEach calls this action through invoke, which creates a fresh instance with the real
        // continuation, so this one only serves as a template.
        val action = HomeViewCollectLambda(pagerState, pagingItems, null)
        // launchIn collects in a child of the effect's scope, so collection is cancelled when the
        // effect leaves composition or restarts.
        events.onEach(action).launchIn(coroutineScope)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = HomeViewSuspendLambda(viewModel, pagerState, pagingItems, completion as Continuation<Any?>)
        lambda.scope = value
        return lambda
    }

    override fun invoke(value: CoroutineScope, completion: Continuation<Unit>): Any? {
        val lambda = create(value, completion) as HomeViewSuspendLambda
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

}
