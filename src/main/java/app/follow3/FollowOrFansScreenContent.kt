/*
 * Fills the screen with CommonRefreshViewForVo1 bound to the follow view model. It renders each
 * index and item that the view supplies as a FollowOrFansListContent row.
 */
package app.follow3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.follow.FollowViewModel
import usecase.CommonRefreshViewForVo1
import v.k_2
import androidx.compose.foundation.layout.fillMaxSize

class FollowOrFansScreenContent(
    private val context: Context
) {
    @Composable
    operator fun invoke(contentScope: k_2, viewModel: FollowViewModel) {
        // A new row content object, with fresh click actions, is built for every item each time
        // this lambda runs.
        CommonRefreshViewForVo1(
            modifier = Modifier.fillMaxSize(),
            viewModel = viewModel,
        ) { index, item ->
            FollowOrFansListContent(context, viewModel)(this, index, item)
        }
    }

}
