package app.picker

import android.content.Context
import app.mvvm.Releasable
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.a0_2

/**
 * 简单选择的能力
 */
interface StringListSelector : Releasable {

    /**
     * 选项的文本
     */
    val stringItems: a0_2<List<StringItemDto>>

    /**
     * 结束界面
     */
    fun finishWithResult(context: Context, result: Int?)

}
