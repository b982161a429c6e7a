/*
 * Declares the report screen's contract. Paging state and UI control come from the two inherited
 * interfaces. Flows expose the report options, the chosen option and the typed text, and three
 * callbacks take taps, text edits and the final submission.
 */
package app.report2

import android.content.Context
import app.mvvm.UiController
import com.hh.emo.lib.res.main.ReportItemResDto
import com.xiaojinzi.support.ktx.x_2
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

interface ReportUseCase : PagingStateUseCase, UiController {

    /**
     * 是被什么的举报
     */
    val reportType: x_2<String>

    /**
     * 所有的举报处理方式
     */
    val reportItems: Flow<List<ReportItemResDto>>

    /**
     * 选中的 [reportItems] 的某一个
     */
    val selectedItem: Flow<ReportItemResDto?>

    /**
     * 输入的详细内容
     */
    val contentState: Flow<String?>

    /**
     * 某个条目被点击
     */
    fun itemClick(context: Context, id: String)

    /**
     * 输入框的内容发生变化了
     */
    fun onContentChange(context: Context, content: String)

    /**
     * 提交举报内容
     */
    fun submit(context: Context)

}
