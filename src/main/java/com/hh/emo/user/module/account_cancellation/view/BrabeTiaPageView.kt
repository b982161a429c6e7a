/*
 * Draws a Scaffold whose top bar is an AppBar titled from a string resource and whose body is the
 * common content frame over the Activity's CommonBaseViewModel, so the body shows only once that
 * frame's loading and error states are past.
 */
package com.hh.emo.user.module.account_cancellation.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.common.usecase3.CommonBaseViewModel
import app.common.usecase3.CommonContentViewLambda
import app.common.usecase3.CommonContentViewRenderer
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.toStringItemDto

/**
 * The account cancellation page: the notes and the apply button over the agreement row, and the
 * confirmation dialog with its countdown.
 */
@Composable
fun BrabeTiaPageView() {
    val context = LocalContext.current
    Scaffold(
        topBar = { AppBar(title = toStringItemDto(R.string.res_str_desc119)) },
        backgroundColor = MaterialTheme.colors.background,
    ) { padding ->
        CommonContentView<CommonBaseViewModel>(modifier = Modifier.fillMaxSize().padding(padding)) { vm ->
            Column(modifier = Modifier.fillMaxSize()) {
                // The lambda built from the context gets this column's scope and the view model,
                // so its pieces stack vertically.
                CommonContentViewLambda(context)(this, vm)
            }
            // Drawn after the column in the same box, so whatever it renders lies over the column.
            CommonContentViewRenderer()()
        }
    }
}
