/*
 * Searches users by keyword as paged data: queryFlow holds the keyword, and one emission on start
 * plus each emission on refreshFlow rebuilds a SearchUserSource from the keyword read at that
 * moment, so callers set the query before signalling refresh.
 */
package home.search

import app.mvvm.BaseUseCase
import b4.g1_2
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.MutableStateHolder
import com.xiaojinzi.support.ktx.SharedFlowFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart

/**
 * 搜索用例实现，每次刷新信号到来时按当前查询词重新分页
 */
class SearchUseCaseImpl : BaseUseCase(), SearchUseCase {

    /**
     * Starts null, so the start-up load searches nothing and yields an empty list.
     */
    override val queryFlow = MutableStateHolder<String?>(null, false)

    private val refreshFlowInner: MutableSharedFlow<Unit> = SharedFlowFactory.create()

    override val refreshFlow: MutableSharedFlow<Unit>
        get() = refreshFlowInner

    /**
     * flatMapLatest cancels the previous page stream when a new refresh arrives, so only the
     * newest search stays active.
     */
    private val dataListFlow: Flow<g1_2<UserInfoResDto>> =
        refreshFlowInner
            .onStart { emit(Unit) }
            .flatMapLatest {
                // Surrounding spaces are dropped, e.g. " ann " becomes "ann"; an all-space query
                // becomes "", which the source treats as empty.
                val keyword = queryFlow.first()?.trim()
                SearchUserSource(keyword).pagedFlow()
            }

    override fun pagingFlow(): Flow<g1_2<UserInfoResDto>> = dataListFlow

}
