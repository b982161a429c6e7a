package app.ui.common2

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * 用来避免匿名函数多次创建的工具类
 */
internal object ComposableHolder {

    /**
     * 默认的内容区 Composable 实现
     */
    val contentComposable : @Composable () -> Unit = { DefaultContentComposable() }

    /**
     * 以 feedbackComposable 为内容的 RoundedContainer
     */
    val confirmComposable : @Composable () -> Unit = { ConfirmDialogComposable() }

    /**
     * 对 contentComposable 应用 applySystemBarsStyle
     */
    val feedbackComposable : @Composable () -> Unit = { FeedbackComposable() }

    /**
     * 内容区 Composable 的具体实现对象
     */
    private object DefaultContentComposable {

        /**
         * Each holder object has no state, so the shared lambdas above always call the same
         * instance.
         */
        @Composable
        operator fun invoke() {
            UserInfoPage()
        }

    }

    /**
     * 确认弹框 Composable 的具体实现对象
     */
    private object ConfirmDialogComposable {

        /**
         * 第一个参数使用默认值, 内容为 feedbackComposable
         */
        @Composable
        operator fun invoke() {
            // The content is the shared feedbackComposable, which calls applySystemBarsStyle on
            // contentComposable, so this chain ends in UserInfoPage.
            RoundedContainer(content = feedbackComposable)
        }

    }

    /**
     * 反馈 Composable 的具体实现对象
     */
    private object FeedbackComposable {

        @Composable
        operator fun invoke() {
            // The lambdas read other properties only when composed, so declaration order inside
            // the object does not matter.
            applySystemBarsStyle(contentComposable)
        }

    }

}
