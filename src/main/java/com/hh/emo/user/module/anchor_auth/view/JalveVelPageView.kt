package com.hh.emo.user.module.anchor_auth.view

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import jalvevel.JalveVelActions

/**
 * The streamer application page: the title bar of [JalveVelActions.authTipAction] over the form
 * of [JalveVelActions.authButtonAction].
 */
@Composable
fun JalveVelPageView() {
    Scaffold(
        topBar = JalveVelActions.authTipAction,
        content = JalveVelActions.authButtonAction,
    )
}
