/*
 * Exposes cached visitor pages and a not-vip flow, and on creation launches a job that waits for a
 * real-vip user and then calls triggerLoadMore on the delegated paging events.
 */
package app.visitors

import androidx.paging.PagingData
import app.mvvm.BaseUseCase
import app.service2.UserService
import c0.c1_2
import com.hh.emo.lib.res.user.VisitorItemResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.r_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import mq.o0_2
import usecase.PagingEvents
import usecase.PagingViewModel

/**
 * Provides visitor paging and the vip lock state.
 */
internal class VisitorsUseCaseImpl private constructor(
    private val pagingEvents: PagingEvents,
) :
    BaseUseCase(),
    VisitorsUseCase,
    PagingEvents by pagingEvents
{

    private val notVipFlow = NotVipFlow(
        ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto
    )
    // Built once at construction, so every pagingFlow call returns the same flow instance.
    private val visitorPages = VisitorPagingSource().pagedFlow()

    // The primary constructor is private, so callers get a new PagingViewModel as the paging
    // events delegate.
    constructor() : this(PagingViewModel())

    init {
        job.launch(r_2()) {
            // 等到用户成为 vip 后, 自动加载数据
            c1_2.D(
                o0_2(ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto)
                    .filter { userInfo -> userInfo.isRealVip() }
            )
            triggerLoadMore()
        }
    }

    override fun release() {
        super<BaseUseCase>.release()
        // The paging events delegate is a separate object, so it is released here in addition to
        // the base use case.
        pagingEvents.release()
    }

    override fun observeNotVip(): Flow<Boolean> {
        return notVipFlow
    }

    override fun pagingFlow(): Flow<PagingData<VisitorItemResDto>> {
        return visitorPages
    }
}
