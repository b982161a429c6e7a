package app.login.ui

import android.content.Context

/**
 * Sets whether the user agrees to the agreements ([CombineLoginViewModel.agreedStateFlow]), as the
 * page's agreement actions ([ShowPermissionDialogAction]) answer.
 */
fun CombineLoginViewModel.onAgreementChanged(@Suppress("UNUSED_PARAMETER") context: Context, agreed: Boolean) {
    agreedStateFlow().value = agreed
}
