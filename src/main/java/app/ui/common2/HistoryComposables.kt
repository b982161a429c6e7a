/*
 * Keeps two composable lambdas as fields of a single object so callers reuse the same instances.
 * One matches a padded slot and renders UserInfoScreen, and the other shows the historical
 * feedback record string row.
 */
package app.ui.common2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.emo.compose.StringItemRow
import com.hh.emo.R
import com.xiaojinzi.support.ktx.toStringItemDto

/**
 * 用来避免匿名函数多次创建的工具类
 */
internal object HistoryComposables {

    /**
     * The PaddingValues argument is ignored, so the slot always renders UserInfoScreen whatever
     * padding it is given.
     */
    val itemComposable: @Composable (PaddingValues) -> Unit = { ContentSlotComposable() }

    val historyRecordComposable: @Composable () -> Unit = { HistoryFeedbackRecordComposable() }

    /**
     * 显示"历史反馈记录"文案的 Composable 具体实现
     */
    private object HistoryFeedbackRecordComposable {

        @Composable
        operator fun invoke() {
            StringItemRow(
                item = R.string.res_str_historical_feedback_record.toStringItemDto()
            )
        }

    }

    /**
     * 插槽内容的具体实现
     */
    private object ContentSlotComposable {

        @Composable
        operator fun invoke() {
            UserInfoScreen()
        }

    }

}
