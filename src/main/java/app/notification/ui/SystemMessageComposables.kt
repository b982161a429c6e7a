/*
 * Supplies the parts of the system-message screen as composable lambda values that callers can
 * pass around. systemMessageContent centres a column holding CommonRefreshViewForDto1, which takes
 * the view model as its source and systemMessageListItem to draw each row. systemMessageLabel
 * builds a centred AppBar titled from a string resource, and systemMessageEmptyState shows
 * SystemMessageNotificationView.
 */
package app.notification.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.colors.colorTextPrimary
import app.colors.colorTextSecondary
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.hh.emo.lib.res.main.SystemMessageNotificationItemResDto
import usecase.CommonRefreshViewForDto1

object SystemMessageComposables {

    val systemMessageListItem: @Composable
    /**
     * The row index is unused; each item spans the full width, inset 12dp on both sides.
     */
    LazyItemScope.(Int, SystemMessageNotificationItemResDto) -> Unit = { _, item ->
        SystemNotificationItemView(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            systemMessageNotificationItemResDto = item
        )
    }

    val systemMessageContent: @Composable
    BoxScope.(SystemMessageViewModel) -> Unit = { vm ->
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // navigationBarsPadding keeps the list clear of the system navigation bar, with a
            // further 10dp below it.
            CommonRefreshViewForDto1(
                modifier = Modifier.navigationBarsPadding().padding(bottom = 10.dp),
                vm = vm,
                itemContent = systemMessageListItem
            )
        }
    }

    val systemMessageLabel: @Composable
    () -> Unit = {
        AppBar(
            backgroundColor = MaterialTheme.colors.surface,
            title = com.xiaojinzi.support.ktx.n_2.h(R.string.res_str_system_notification),
            titleAlign = TextAlign.Center,
            titleColor = colorTextSecondary,
            iconColor = colorTextPrimary
        )
    }

    /**
     * The PaddingValues argument is not read.
     */
    val systemMessageEmptyState: @Composable
    (PaddingValues) -> Unit = { SystemMessageNotificationView() }
}
