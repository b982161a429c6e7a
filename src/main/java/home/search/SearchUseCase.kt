package home.search

import app.mvvm.Releasable
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.StateHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import usecase.PagingFlowProvider

/**
 * 搜索用例接口
 */
interface SearchUseCase : Releasable, PagingFlowProvider<UserInfoResDto> {

    /**
     * 查询词状态流
     */
    val queryFlow: StateHolder<String?>

    /**
     * 刷新信号流
     */
    val refreshFlow: MutableSharedFlow<Unit>

}
