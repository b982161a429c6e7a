/*
 * Defines the report screen's contract. It holds the chosen reason and optional text as state,
 * loads a list of reasons, keeps the id of the reported content, and offers a submit action.
 */
package app.report

import android.content.Context
import com.hh.emo.lib.res.main.ReportItemResDto
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.x_2
import mq.g_2
import app.mvvm.UiController
import usecase.PagingStateUseCase

/**
 * Implementations also carry paging state and UI-controller behaviour.
 */
interface ReportUseCase : PagingStateUseCase,UiController{

    /**
     * 举报选中的选项
     */
    val reportItems: a0_2<ReportItemResDto?>

    /**
     * 举报内容
     */
    val reportContent: a0_2<String?>

    /**
     * 提交举报
     */
    fun submit(context: Context)

    /**
     * 举报的原因选项
     */
    val reportList: g_2<List<ReportItemResDto>>

    /**
     * 被举报的内容Id
     */
    val content: x_2<String>

}
