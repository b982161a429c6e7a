/*
 * A coroutine state machine run once per event that scrolls the list to its first item and then
 * refreshes the paging items. create builds a fresh instance for each call, and invoke starts that
 * instance with a success result. The label field records where to resume if scrollToItem
 * suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_CLASS")

package home.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems
import com.hh.emo.lib.res.main.HomeItemDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

@DebugMetadata(c = "com.hh.emo.home.module.home.view.HomeViewsKt\$HomeView\$1\$2\$1\$3\$1\$1", f = "HomeViews.kt", l = [613], m = "invokeSuspend")
class HomeViewCollectLambda(
    val pagerState: LazyListState,
    val pagingItems: LazyPagingItems<Pair<HomeItemDto, HomeItemDto>>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    (Unit, Continuation<Unit>) -> Any? {
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // label is set to 1 before the call, so a resume after suspension enters branch 1
                // and then falls through to refresh.
                label = 1
                if (pagerState.scrollToItem(0, 0, this as Continuation<Unit>) === suspended) {
                    return suspended
                }
            }

            1 -> {
                result.throwOnFailure()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached either when scrollToItem returns without suspending or after resuming in branch
        // 1, so refresh runs only once the scroll has finished.
        pagingItems.refresh()
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HomeViewCollectLambda(
            pagerState,
            pagingItems,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(value: Unit, completion: Continuation<Unit>): Any? {
        // Every invocation works on its own instance, so repeated events do not share a label.
        val lambda = create(value, completion) as HomeViewCollectLambda
        return lambda.invokeSuspend(Result.success(Unit))
    }

}
