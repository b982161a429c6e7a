package app.invite3

import androidx.compose.runtime.Composable
import container.ContentContainer
import theme.AppTheme

/**
 * 邀请记录页面预览所用的 Composable Lambda 单例
 */
object InviteScreenSingletons {

    /**
     * Held once in an object so every composition reuses the same lambda instances. Each one wraps
     * the previous one.
     */
    val previewLambda: @Composable () -> Unit = {
        InviteEmptyText()
    }

    // 套上应用主题
    val contentLambda: @Composable () -> Unit = {
        AppTheme(previewLambda)
    }

    // 放入外层容器
    val dialogLambda: @Composable () -> Unit = {
        ContentContainer(content = contentLambda)
    }

}
