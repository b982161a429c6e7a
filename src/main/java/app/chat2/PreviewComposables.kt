/*
 * Builds the recommended users page: an app bar, two tabs, a horizontal pager of user cards, then
 * a button that greets all new users. UserProfileContent turns the view model's three flows into
 * Compose states and hands them to the pager page. The tab row and the pager share one pager
 * state. Portrait1Chat2Screen lays out one page by hand: it keeps a measurer and a constraint
 * scope in remembered slots, derives a measure policy and a helpers-changed callback from them,
 * and passes all of these to Layout.
 */
package app.chat2

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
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

object PreviewComposables {

    /** The recommended users page in the app theme with transparent bars. */
    val dialogContent: @Composable () -> Unit = {
        RoundedContainer {
            applySystemBarsStyle { userProfilePage() }
        }
    }
}

/**
 * The new users and the recharged users in two tabs ([TabRowContent]; a recharged user's balance
 * shows when the streamer may see it), and the greeting of all new users at once.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun UserProfileContent(vm: ContactViewModel, context: Context, coroutineScope: CoroutineScope) {
    // Until the flows emit, both lists start empty and balances stay hidden, so the first frame
    // shows empty pages.
    val newUsers = vm.newUsers.collectAsState(initial = emptyList())
    val rechargeUsers = vm.rechargeUsers.collectAsState(initial = emptyList())
    val viewBalance = vm.viewBalancePermission.collectAsState(initial = false)
    // One state drives both the tab row and the pager. Its current page is read here during
    // composition, so a page change recomposes the tabs.
    val pagerState = rememberPagerState()
    Column(modifier = Modifier.fillMaxSize().background(MaterialTheme.colors.surface)) {
        AppBar(title = stringItemDtoOf(R.string.res_str_user_recommended))
        Row(modifier = Modifier.fillMaxWidth()) {
            TabRowContent(pagerState.currentPage, coroutineScope, pagerState).invoke(currentComposer, 0)
        }
        // The pager has exactly two pages, matching the two lists given to UserPagerPage.
        // weight(1f) gives it the height left between the tabs and the greeting button.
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
 * One page of users: a card each ([ConstrainedContentLambda]'s list in a ConstraintLayout);
 * balances show on the recharged users' page (1) while [enabled].
 */
@Composable
fun Portrait1Chat2Screen(users: List<UserInfoResDto>, currentPage: Int, enabled: State<Boolean>) {
    // the layout's Measurer and scope, each kept in a slot of its own
    val composer = currentComposer
    // The group keys must stay the same on every recomposition, or the values remembered in these
    // slots are not found again.
    composer.startReplaceableGroup(-1257394815)
    // The slot's value is reused unless it is Composer.Empty, as on the first composition.
    val measurer = (composer.rememberedValue().takeUnless { it === Composer.Empty } ?: a1.i_2.g(composer)) as k2.c0_2
    composer.endReplaceableGroup()
    composer.startReplaceableGroup(-1257394816)
    val scope = (composer.rememberedValue().takeUnless { it === Composer.Empty } ?: androidx.fragment.app.x0_2.c(composer)) as ConstraintLayoutScope
    composer.endReplaceableGroup()
    // Starts false and, being remembered, survives recompositions; it goes with the scope and
    // measurer into the policy call.
    val remeasure = remember { mutableStateOf(false) }
    val (measurePolicy, onHelpersChanged) = an.c_2.u(scope, remeasure, measurer, composer)
    // The content is composed with the same scope and callback the measure policy came from, so
    // content and measuring share one scope.
    Layout(
        content = { ConstrainedContentLambda(scope, onHelpersChanged, users, currentPage, enabled).invoke(currentComposer, 0) },
        modifier = Modifier.fillMaxSize().semantics(properties = SemanticsLambda(measurer)),
        measurePolicy = measurePolicy,
    )
}
