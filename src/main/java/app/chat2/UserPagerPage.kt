/*
 * Builds the content of each pager page. Page 0 shows the first user list and page 1 the second.
 * Because each `State` is read inside the composable, the page redraws when that list changes.
 */
package app.chat2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.accompanist.pager.PagerScope
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.n_2

/**
 * 分页的页面内容: 第 0 页显示第一组用户, 第 1 页显示第二组用户
 */
fun UserPagerPage(
    firstPageUsers: State<List<UserInfoResDto>>,
    secondPageUsers: State<List<UserInfoResDto>>,
    enabled: State<Boolean>
): @Composable PagerScope.(Int) -> Unit = { page ->
    val users = when(page) {
        0 -> firstPageUsers.value
        1 -> secondPageUsers.value
        else -> kotlin.run {
            // Any page index other than 0 or 1 falls through to this branch.
            n_2.f()
        }
    }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Receives the page index as well as the list, so the screen knows which of the two groups
        // it is showing.
        Portrait1Chat2Screen(
            users = users,
            currentPage = page,
            enabled = enabled
        )
    }
}
