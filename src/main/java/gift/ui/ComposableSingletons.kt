package gift.ui

import androidx.compose.runtime.Composable

import app.theme.RoundedContainer

import user.invite.applySystemBarsStyle

/**
 * Properties initialize top-down, and each lambda captures the one above, so declaration order
 * matters.
 */
internal object ComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        AccountPreview()
    }
    /**
     * Applies the system-bar style around AccountPreview.
     */
    val lambda2: @Composable () -> Unit = {
        applySystemBarsStyle(lambda1)
    }
    val lambda3: @Composable () -> Unit = {
        RoundedContainer(content = lambda2)
    }
}
