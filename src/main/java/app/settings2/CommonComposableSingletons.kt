/*
 * Lays out the settings menu: a Scaffold with a titled bar whose body runs CommonContentView over
 * CommonBaseViewModel, wired with that view model's dialog disposer, event collector and retry,
 * cancel and confirm actions. Inside, a scrolling column of SettingItem rows either opens a route
 * by its host/path string or calls a view-model method with the Context to clear the cache, check
 * for updates or log out. The cache row's value comes from the view model's cacheSizeText flow.
 * switchComposable nests the page in RoundedContainer and then applySystemBarsStyle, in that
 * order.
 */
package app.settings2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.colors.AppColors
import app.dialog.ui.AppBar
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.toStringItemDto
import component.HorizontalLine
import route.openRoute

/**
 * The settings page (home/setting) as SettingAct sets it: the theme around the system-bar style
 * around [SettingPage].
 */
object CommonComposableSingletons {

    /**
     * Held as a single val, so every host that sets it as content gets the same lambda;
     * RoundedContainer is outermost, so the bar styling and the page are both inside it.
     */
    val switchComposable: @Composable () -> Unit = {
        RoundedContainer(content = { applySystemBarsStyle { SettingPage() } })
    }

}

/**
 * The settings menu over [CommonBaseViewModel]: the setting pages, the cache size with its
 * clearing, the update check and the logout.
 */
@Composable
fun SettingPage() {
    // Captured during composition so the click lambdas below, which run outside composition, can
    // open routes and pass it to the view model.
    val context = LocalContext.current
    // The content padding the Scaffold hands down is applied below, so the menu starts under the
    // top bar instead of behind it.
    Scaffold(
        topBar = { AppBar(title = toStringItemDto(R.string.res_str_settings)) },
        backgroundColor = AppColors.surfaceBackground,
    ) { padding ->
        // The common page frame run with the settings page's pieces: the loading dialog's
        // disposer, the event collector, the retry on the error view and the confirm answers.
        val viewModel: CommonBaseViewModel = viewModel()
        // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so
        // recompositions reuse it; the same instance feeds the frame and each of the action
        // objects.
        CommonContentView(
            vm = viewModel,
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.TopCenter,
            dialogEffect = { DisposeDialogEffect(it) },
            events = { CommonContentCollector(viewModel, context, it).collect(this) },
            onRetry = DismissLifecycleAction(viewModel),
            onCancel = CancelLifecycleAction(viewModel),
            onConfirm = ConfirmLifecycleAction(viewModel),
        ) { vm ->
            val cacheSize = vm.cacheSizeText.collectAsState(initial = "")
            // Scrolling keeps every row, including logout at the bottom, reachable on short
            // screens.
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                // Rows are grouped by 8dp gaps between groups and by HorizontalLine inside a
                // group; the lines' 12dp start inset matches SettingItem's 12dp horizontal
                // padding, so each line starts under the title text.
                Spacer(modifier = Modifier.height(8.dp))
                SettingItem(stringResource(R.string.res_str_system_settings)) { context.openRoute("home/systemSetting") }
                HorizontalLine(modifier = Modifier.padding(start = 12.dp))
                SettingItem(stringResource(R.string.res_str_message_settings)) { context.openRoute("home/messageSetting") }
                HorizontalLine(modifier = Modifier.padding(start = 12.dp))
                SettingItem(stringResource(R.string.res_str_privacy_settings)) { context.openRoute("home/privacySetting") }
                Spacer(modifier = Modifier.height(8.dp))
                // Routes beginning with "user/" go to a different host than the "home/" ones
                // above.
                SettingItem(stringResource(R.string.res_str_accounts_and_security)) { context.openRoute("user/accountsSecurity") }
                HorizontalLine(modifier = Modifier.padding(start = 12.dp))
                SettingItem(stringResource(R.string.res_str_blacklist)) { context.openRoute("user/blackList") }
                Spacer(modifier = Modifier.height(8.dp))
                // cacheSize starts as "", which is not null, so the value slot and its 6dp gap
                // already render before the size arrives.
                SettingItem(stringResource(R.string.res_str_clear_cache), cacheSize.value) { vm.deleteCache(context) }
                HorizontalLine(modifier = Modifier.padding(start = 12.dp))
                // The Context is passed because the check may show its result on screen.
                SettingItem(stringResource(R.string.res_str_check_update)) { vm.checkUpdate(context) }
                HorizontalLine(modifier = Modifier.padding(start = 12.dp))
                SettingItem(stringResource(R.string.res_str_about_us)) { context.openRoute("home/about") }
                Spacer(modifier = Modifier.height(30.dp))
                // clickable comes before padding, so the whole 15dp-padded strip is the tap
                // target, not just the text.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { vm.logout(context) }
                        .background(Color.White)
                        .padding(vertical = 15.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.res_str_logout),
                        style = MaterialTheme.typography.body1.copy(color = AppColors.itemText),
                    )
                }
            }
        }
    }
}

/** One row of a settings menu: its title, an optional value and an arrow, the whole row a tap target. */
@Composable
fun SettingItem(title: String, value: String? = null, onClick: () -> Unit) {
    // clickable is applied before background and padding, so the ripple and the tap area cover the
    // full padded row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(Color.White)
            .padding(horizontal = 12.dp, vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all width left over, which pushes the value and the arrow to
        // the end of the row.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.body1.copy(color = AppColors.itemText),
        )
        // With a null value neither the value text nor its 6dp spacer is drawn, and the arrow
        // follows the title's space directly.
        if (value != null) {
            Text(text = value, style = MaterialTheme.typography.body2.copy(color = AppColors.itemText))
            Spacer(modifier = Modifier.width(6.dp))
        }
        // contentDescription is null because the arrow is decorative and the row's title already
        // names the action.
        Image(
            modifier = Modifier.size(14.dp),
            painter = painterResource(id = R.drawable.res_arrow_right1),
            contentDescription = null,
        )
    }
}
