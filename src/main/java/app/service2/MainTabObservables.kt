package app.service2

import com.hh.emo.base.service.MainTabDto
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.f0_2
import mq.g_2
import mq.w0_2

/**
 * Both tab-index getters carry MainTabDto?, so subscribers must handle a null tab.
 */
interface MainTabObservables {

    /**
     * 获取Tab列表信息的可观察者
     */
    fun getMainTabListObservableDto(): g_2<List<MainTabDto>>

    /**
     * 获取当前的Tab Index 的可观察者
     */
    fun getTabIndexPublishObservableDto(): w0_2<MainTabDto?>

    /**
     * 获取当前的Tab Index 的可观察者
     */
    fun getTabIndexBehaviorObservableDto(): f0_2<MainTabDto?>

    /**
     * 是否现在立刻就需要抢单
     */
    fun isCyraTraNowObservableDto(): a0_2<Boolean>

}
