package app.recharge2

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.xiaojinzi.module.base.usecase.CommonContentView

/**
 * The recharge page: the recharge title bar and, below it, the recharge content.
 */
@Composable
internal fun WalletTopBar() {
    Scaffold(
        topBar = CardComposables.cardContent,
        backgroundColor = MaterialTheme.colors.surface,
        content = CardComposables.paddedContent,
    )
}

@Composable
internal fun WalletScreen() {
    val context = LocalContext.current
    // Small theme shape with the top-start and bottom-end corners squared; the other two corners
    // keep the theme's rounding.
    val shape = MaterialTheme.shapes.small.copy(
        topStart = CornerSize(0.dp),
        bottomEnd = CornerSize(0.dp),
    )
    // The common page frame: loading, error with retry, toasts, the loading dialog and the view
    // model's confirm dialogs; once loaded, the recharge content.
    CommonContentView<RechargeViewModel> { vm ->
        WalletContent(vm = vm, shape = shape, context = context)
    }
}
