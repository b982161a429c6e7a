package bottommenu

import androidx.compose.runtime.Composable
import app.theme.RoundedContainer

/**
 * 类名的格式是 xxxComposables 或者 xxxScreens
 * 里面的每一个 @Composable 的属性名，都是页面的名子
 *   例如: PackageListScreenPreview
 *       UserDetailScreenPreview
 * 如果页面比较多的话，按照业务模块可以多拆分几个文件
 */
object BottomMenuComposables {

    val BottomMenuPreview = @Composable {
        BottomMenuViewPreview()
    }

    /**
     * Wraps the same preview in AppTheme so theme colours apply.
     */
    val BottomMenuSheetPreview = @Composable {
        RoundedContainer(content = BottomMenuPreview)
    }
}
