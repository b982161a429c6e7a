/*
 * Holds reassignable composable slots that nest: dialogComposable wraps bodyComposable, which
 * wraps titleComposable, and each slot is read when it renders, so reassigning an inner slot
 * changes what the outer ones show.
 */
package ok

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * 单例类, 用于缓存一些 Composable, 方便以后复用
 */
object CommonContentSingletons {

    var titleComposable = @Composable {
        UserInfoScreen.Preview()
    }

    var bodyComposable = @Composable {
        applySystemBarsStyle(
            content = titleComposable,
        )
    }

    /**
     * 第一个参数使用默认值
     */
    var dialogComposable = @Composable {
        RoundedContainer(
            content = CommonContentSingletons.bodyComposable,
        )
    }

}
