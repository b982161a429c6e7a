/*
 * Composes nested layers: screenContent puts listContent in a RoundedContainer, listContent
 * applies the system-bar style around emptyStateContent, and that draws only GiftTopBar.
 */
package gift.screen

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/** 礼物屏的可组合 lambda 容器 */
internal object GiftScreenComposables {

    val emptyStateContent: @Composable () -> Unit = {
        GiftTopBar()
    }

    val listContent: @Composable () -> Unit = {
        applySystemBarsStyle(
            content = emptyStateContent
        )
    }

    val screenContent: @Composable () -> Unit = {
        RoundedContainer(
            content = listContent
        )
    }

}
