package usecase

import app.mvvm.Releasable
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.StateHolder
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The UI reads dialogFlow to show the dialog and must emit to resultFlow. That emission both
 * resumes suspended callers and makes the implementation clear dialogFlow.
 */
interface CommonDialogUseCase : Releasable {

    /**
     * 通知显示确认弹窗
     * @param title 弹窗标题
     * @param content 弹窗内容
     * @param confirmText 确认按钮的文本
     * @param cancelText 取消按钮的文本
     */
    fun postConfirmDialog(
        title: StringItemDto? = null,
        content: StringItemDto,
        confirmText: StringItemDto? = null,
        cancelText: StringItemDto? = null,
    )

    /**
     * 显示确认弹窗，只有点击了确认才会执行方法，取消或者取消掉都不会继续往下执行
     * @param title 弹窗标题
     * @param content 弹窗内容
     * @param confirmText 确认按钮的文本
     * @param cancelText 取消按钮的文本
     */
    suspend fun confirmDialogOrError(
        title: StringItemDto? = null,
        content: StringItemDto,
        confirmText: StringItemDto? = null,
        cancelText: StringItemDto? = null,
    )

    /**
     * 显示确认弹窗，然后返回操作的结果
     * @param title 弹窗标题
     * @param content 弹窗内容
     * @param confirmText 确认按钮的文本
     * @param cancelText 取消按钮的文本
     * @return ConfirmAction 确认弹窗的操作
     */
    suspend fun confirmDialog(
        title: StringItemDto? = null,
        content: StringItemDto,
        confirmText: StringItemDto? = null,
        cancelText: StringItemDto? = null
    ): ConfirmAction

    /**
     * 确认弹窗数据的流
     * @return StateHolder<ShowConfirmDialog?> 确认弹窗数据的流
     */
    val dialogFlow: StateHolder<ShowConfirmDialog?>

    /**
     * 确认弹窗结果，只有在这里产生一个值，上面的挂起函数[confirmDialogOrError]才会结束挂起
     * @return MutableSharedFlow<ConfirmAction> 确认弹窗结果
     */
    val resultFlow: MutableSharedFlow<ConfirmAction>

}
