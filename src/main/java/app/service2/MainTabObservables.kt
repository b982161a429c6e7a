package app.service2

import com.hh.emo.base.service.MainTabDto
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.f0_2
import mq.g_2
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The publish flow takes the tab to switch to; the behavior flow replays the current tab.
 */
interface MainTabObservables {

    /**
     * 获取Tab列表信息的可观察者
     */
    val mainTabListObservableDto: g_2<List<MainTabDto>>

    /**
     * 获取当前的Tab Index 的可观察者
     */
    val tabIndexPublishObservableDto: MutableSharedFlow<MainTabDto>

    /**
     * 获取当前的Tab Index 的可观察者
     */
    val tabIndexBehaviorObservableDto: f0_2<MainTabDto>

    /**
     * 是否现在立刻就需要抢单
     */
    val isCyraTraNowObservableDto: a0_2<Boolean>

}
