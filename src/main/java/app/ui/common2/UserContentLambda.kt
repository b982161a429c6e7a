/*
 * Gives the full-size CommonRefreshViewForDto1 the loaded use case and draws each item it supplies
 * through UserHeaderLambda with the shared user-info state, ignoring the lambda's first argument.
 */
package app.ui.common2

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.hh.emo.lib.res.user.UserInfoResDto
import usecase.CommonRefreshViewForDto1

@Composable
fun UserContentLambda(vm: CommonBaseUseCase, userInfoState: State<UserInfoResDto?>) {
    CommonRefreshViewForDto1(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        vm,
    ) { _, item ->
        UserHeaderLambda(userInfoState = userInfoState, item = item)
    }
}
