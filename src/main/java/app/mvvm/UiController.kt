package app.mvvm

import androidx.annotation.StringRes
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import kotlinx.coroutines.flow.Flow

/**
 * @Description 关于 [androidx.fragment.app.FragmentActivity] 一些常规的操作接口定义.
 */
interface UiController : Releasable {

    /**
     * 结束事件
     */
    val finishEvents: Flow<Unit>

    /**
     * 发出结束事件, 界面收到后关闭
     */
    fun requestFinish()

    /**
     * 设置加载状态
     */
    fun setLoading(loading: Boolean)

    /**
     * 显示吐司，字符串内容显示
     */
    fun showToast(content: String, code: Int)

    /**
     * 字符串资源是的 Toast 提示框
     */
    fun showToastRes(@StringRes contentRes: Int, code: Int = 0)

    /**
     * 提示框的事件
     */
    val tipEvents: Flow<TipBean>

    /**
     * 加载状态
     */
    val loadingState: Flow<Boolean>

}
