package app.search.ui

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * 通用可组合 lambda 对象
 *
 * 三个 lambda 逐层包裹：用户卡片预览 → 系统栏样式 → 圆角容器。
 */
internal object CommonComposables {
    /**
     * 显示用户卡片预览
     */
    val placeholderContent: @Composable () -> Unit = {
        UserCardPreview()
    }

    /**
     * 通过 applySystemBarsStyle 包裹 placeholderContent
     */
    val progressContent: @Composable () -> Unit = {
        applySystemBarsStyle(placeholderContent)
    }

    /**
     * 将 progressContent 放入 RoundedContainer 中，其余参数取默认值
     */
    val errorContent: @Composable () -> Unit = {
        RoundedContainer(content = progressContent)
    }
}
