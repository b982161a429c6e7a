package com.hh.emo.user.module.anchor_auth.view

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import jalvevel.JalveVelActions
import theme.AppTheme

/**
 * The streamer application page: the title bar of [JalveVelActions.authTipAction] over the form
 * of [JalveVelActions.authButtonAction], in the app theme as the audit page is.
 */
@Composable
fun JalveVelPageView() {
    AppTheme.Content {
        Scaffold(
            topBar = JalveVelActions.authTipAction,
            content = JalveVelActions.authButtonAction,
        )
    }
}
