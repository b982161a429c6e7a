package app.chat2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.colors.colorTextSecondary
import app.dialog.ui.AppBar
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.stringItemDtoOf
import io.clickableItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object PreviewComposables {

    /** The recommended users page in the app theme with transparent bars. */
    val dialogContent: @Composable () -> Unit = {
        RoundedContainer {
            applySystemBarsStyle { userProfilePage() }
        }
    }
}

/**
 * The new users and the recharged users in two tabs (a recharged user's balance shows when the
 * streamer may see it), and the greeting of all new users at once.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun UserProfileContent(vm: ContactViewModel, context: Context, coroutineScope: CoroutineScope) {
    val newUsers = vm.newUsers.collectAsState(initial = emptyList())
    val rechargeUsers = vm.rechargeUsers.collectAsState(initial = emptyList())
    val viewBalance = vm.viewBalancePermission.collectAsState(initial = false)
    val pagerState = rememberPagerState()
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.surface)) {
        AppBar(title = stringItemDtoOf(R.string.res_str_user_recommended))
        TabRow(selectedTabIndex = pagerState.currentPage, backgroundColor = Color.Transparent) {
            listOf(R.string.res_str_new_user, R.string.res_str_recharge_user).forEachIndexed { index, labelRes ->
                val selected = pagerState.currentPage == index
                Tab(
                    selected = selected,
                    onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                ) {
                    Text(
                        text = stringResource(labelRes),
                        modifier = Modifier.padding(vertical = 10.dp),
                        style = MaterialTheme.typography.subtitle1.copy(
                            color = if (selected) MaterialTheme.colors.primary else colorTextSecondary,
                        ),
                    )
                }
            }
        }
        HorizontalPager(
            count = 2,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            state = pagerState,
            content = UserPagerPage(newUsers, rechargeUsers, viewBalance),
        )
        // 给新注册用户打招呼
        Text(
            text = stringResource(R.string.res_str_one_click_say_hello),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp, vertical = 12.dp)
                .clip(RoundedCornerShape(22.dp))
                .background(MaterialTheme.colors.primary)
                .clickableItem { vm.sendHelloToNewUser(context) }
                .padding(vertical = 11.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onPrimary),
        )
    }
}

/**
 * One page of users: a card each; balances show on the recharged users' page (1) while [enabled].
 */
@Composable
fun Portrait1Chat2Screen(users: List<UserInfoResDto>, currentPage: Int, enabled: State<Boolean>) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(users) { user ->
            userInfoCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 5.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colors.surface)
                    .padding(horizontal = 14.dp, vertical = 15.dp),
                userInfo = user,
                showBalance = enabled.value && currentPage == 1,
            )
        }
    }
}
