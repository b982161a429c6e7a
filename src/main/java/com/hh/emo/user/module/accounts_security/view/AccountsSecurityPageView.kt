package com.hh.emo.user.module.accounts_security.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.BrabeTiaAction
import app.account.CommonUseCaseDelegate
import app.colors.AppColors
import app.dialog.ui.AppBar
import app.settings2.SettingItem
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.toStringItemDto

/**
 * The accounts and security page: its items under the title bar (the account cancellation).
 */
@Composable
fun AccountsSecurityPageView() {
    val context = LocalContext.current
    Scaffold(
        topBar = { AppBar(title = toStringItemDto(R.string.res_str_accounts_and_security)) },
        backgroundColor = AppColors.surfaceBackground,
    ) { padding ->
        CommonContentView<CommonUseCaseDelegate>(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.TopCenter,
        ) { _ ->
            Column(modifier = Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.height(8.dp))
                SettingItem(
                    title = stringResource(R.string.res_str_desc119),
                    onClick = BrabeTiaAction(context),
                )
            }
        }
    }
}
