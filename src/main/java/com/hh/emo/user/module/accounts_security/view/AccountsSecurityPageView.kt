package com.hh.emo.user.module.accounts_security.view

import androidx.compose.runtime.Composable
import app.account.AccountLambdas

/**
 * The accounts and security page as its Activity shows it: the app's theme and system-bar style
 * around the page's title bar and rows ([AccountLambdas.fallbackLambda], app/account).
 */
@Composable
fun AccountsSecurityPageView() {
    AccountLambdas.fallbackLambda()
}
