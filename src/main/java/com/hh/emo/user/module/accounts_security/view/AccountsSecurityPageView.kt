package com.hh.emo.user.module.accounts_security.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.BrabeTiaAction
import app.account.CommonUseCaseDelegate
import app.colors.AppColors
import app.dialog.ui.AppBar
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
                AccountsSecurityItem(
                    title = stringResource(R.string.res_str_desc119),
                    onClick = BrabeTiaAction(context),
                )
            }
        }
    }
}

/** One row of the page: its title and an arrow, the whole row a tap target. */
@Composable
private fun AccountsSecurityItem(title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(Color.White)
            .padding(horizontal = 12.dp, vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.body1.copy(color = AppColors.itemText),
        )
        Image(
            modifier = Modifier.size(14.dp),
            painter = painterResource(id = R.drawable.res_arrow_right1),
            contentDescription = null,
        )
    }
}
