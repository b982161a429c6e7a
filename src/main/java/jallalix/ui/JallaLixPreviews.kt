/*
 * Three preview composables nest one inside the next. The third wraps the second in
 * RoundedContainer, the second passes the first to applySystemBarsStyle, and the first shows
 * CommonContentPreview. Only the third shows the whole stack.
 */
package jallalix.ui

import androidx.compose.runtime.Composable
import app.theme.RoundedContainer
import app.dialog.ui.applySystemBarsStyle

object JallaLixPreviews {

    /**
     * 预览项 1: 通用内容预览
     */
    val previewOneContent: @Composable () -> Unit = {

        /**
         * 调用通用内容预览方法
         */
        CommonContentPreview()
    }

    /**
     * 预览项 2: 应用系统栏样式
     */
    val previewTwoContent: @Composable () -> Unit = {
        applySystemBarsStyle(
            content = previewOneContent
        )
    }

    /**
     * 预览项 3: 圆角容器预览
     */
    val previewThreeContent: @Composable () -> Unit = {
        RoundedContainer(
            content = previewTwoContent
        )
    }
}
