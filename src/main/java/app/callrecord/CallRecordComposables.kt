/*
 * Exposes the call record page as one stored composable lambda, so callers invoke listContent
 * rather than composing the page directly.
 */
package app.callrecord

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

object CallRecordComposables {
    /**
     * 根容器：RoundedContainer 包裹系统栏样式，其中显示通话记录内容
     */
    val listContent: @Composable () -> Unit = {
        RoundedContainer {
            // The system bar styling is applied inside the rounded container, around the page.
            applySystemBarsStyle {
                CallRecordPageView()
            }
        }
    }
}
