/*
 * Holds the blacklist screen's composable pieces as values: a title bar, a body that draws
 * BlacklistPage, an empty-state picture with a tip, and the list content. The list content and the
 * action classes share one piece of state, the view model's blockedItemState. Tapping a row stores
 * that row there, which brings up the unblock confirm dialog. Dismissing the dialog sets the state
 * back to null, and confirming passes the item to the delegate's unblockUser. The empty state is
 * handed to CommonRefreshViewForDto1 as the content shown when the list has no items.
 */
package blacklist2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.hh.emo.R
import com.hh.emo.lib.res.user.BlackItemDto
import com.xiaojinzi.support.ktx.FlowUtils
import app.dialog.ui.AppBar
import usecase.CommonRefreshViewForDto1
import app.colors.AppColors
import app.dialog.ui.showConfirmDialog

object BlacklistLambdas {

  /**
   * 没有黑名单数据
   */
  val emptyStateContent: @Composable () -> Unit = {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The image is moved 16dp to the left of the column's centre line while the tip text below
      // stays centred.
      Image(
        painter = painterResource(R.drawable.emo_res_bg20),
        contentDescription = null,
        modifier = Modifier
          .offset(x = (-16).dp)
          .size(162.dp, 105.dp),
      )
      Spacer(modifier = Modifier.height(20.dp))
      Text(
        text = stringResource(R.string.res_str_tip79),
        style = MaterialTheme.typography.body1.copy(color = AppColors.tipTextColor),
        textAlign = TextAlign.Start,
      )
    }
  }

  /**
   * 黑名单列表, 以及解除黑名单的确认弹框
   */
  val unblockContent: @Composable BoxScope.(CommonUseCaseDelegate) -> Unit = { viewModel ->
    val blockedItem by viewModel.blockedItemState().collectAsState(initial = null)
    val targetBlockItem = blockedItem
    if (targetBlockItem != null) {
      // This is composed only while an item is selected. A null user name is put into the
      // placeholder text as an empty string.
      showConfirmDialog(
        title = FlowUtils.resToStringItem(R.string.res_str_unblock),
        content = FlowUtils.textToStringItem(
          stringResource(R.string.res_str_placeholder10, (targetBlockItem.userInfo.userName ?: ""))
        ),
        onDismiss = ClearSelectionAction(viewModel),
        onConfirmClick = UnblockAction(viewModel, targetBlockItem),
      )
    }
    CommonRefreshViewForDto1(
      modifier = Modifier.fillMaxSize(),
      vm = viewModel,
      emptyContent = emptyStateContent,
      itemContent = { _, item: BlackItemDto ->
        UserInfoItem(
          modifier = Modifier.clickable(onClick = SelectBlockedItemAction(viewModel, item)),
          dto = item.userInfo
        )
      },
    )
  }

  /**
   * 屏幕顶部标题栏
   */
  val titleBarContent: @Composable () -> Unit = {
    AppBar(
      title = FlowUtils.resToStringItem(R.string.res_str_blacklist)
    )
  }

  /**
   * 核心内容
   */
  val screenContent: @Composable (PaddingValues) -> Unit = {
    // 黑名单屏幕
    BlacklistPage()
  }
}
