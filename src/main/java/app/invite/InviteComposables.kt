package app.invite

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * The invite page's content as ShareInviteAct sets it: each lambda wraps the one above it.
 */
class InviteComposables private constructor() {

    val scaffoldComposable: @Composable () -> Unit = {
        ShowScaffold()
    }

    val systemBarsComposable: @Composable () -> Unit = {
        applySystemBarsStyle(scaffoldComposable)
    }

    val walletComposable: @Composable () -> Unit = {
        RoundedContainer(content = systemBarsComposable)
    }

    companion object {

        val instance = InviteComposables()

    }
}
