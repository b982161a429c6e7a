/*
 * Lays out the loaded invite list: a full-size, horizontally centered column hands the view model
 * to CommonRefreshViewForDto1, which calls back with each item's index and dto, and each item is
 * drawn by InviteUserItemView.
 */
package app.invite2

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.hh.emo.lib.res.user.UserInfoResDto
import usecase.CommonRefreshViewForDto1

@Composable
fun BoxScope.InviteScreenContent(
  context: Context,
  userInfoState: State<UserInfoResDto?>,
  vm: InviteViewModelDelegate,
) {
  Column(
    modifier = Modifier.fillMaxSize(),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The item lambda runs in LazyItemScope, since InviteUserItemView is declared as an extension
    // on that scope.
    CommonRefreshViewForDto1(
      vm = vm,
    ) { index, dto ->
      InviteUserItemView(
        index = index,
        dto = dto,
        context = context,
        userInfoState = userInfoState,
      )
    }
  }
}
