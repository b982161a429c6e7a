package app.search.ui

import app.mvvm.BaseViewModel
import b4.g1_2
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.a0_2
import home.search.SearchUseCase
import home.search.SearchUseCaseImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 通用视图模型
 *
 * 作为 SearchUseCase 的代理，把所有调用转给内部的 SearchUseCaseImpl。
 */
class CommonViewModel : BaseViewModel(), SearchUseCase {
    // 内部委托对象，封装了实际的搜索业务逻辑
    val delegate: SearchUseCase = SearchUseCaseImpl()

    // 将queryFlow调用委托给内部SearchUseCase实现
    override val queryFlow: a0_2<String?>
        get() = delegate.queryFlow

    // 将refreshFlow调用委托给内部SearchUseCase实现
    override val refreshFlow: MutableSharedFlow<Unit>
        // ReloadAction reads delegate.refreshFlow directly, so anything added to this override
        // is skipped by it.
        get() = delegate.refreshFlow

    // 将pagingFlow调用委托给内部SearchUseCase实现
    override fun pagingFlow(): Flow<g1_2<UserInfoResDto>> {
        return delegate.pagingFlow()
    }

    // 将release调用委托给内部SearchUseCase实现
    override fun release() {
        // Only the delegate is released; this class keeps no state of its own.
        delegate.release()
    }
}
