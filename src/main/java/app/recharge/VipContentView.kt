/*
 * Lays out the loaded VIP page as a scrolling column: header, plan list, rights list and open
 * button. Over that column sits the pay panel, visible while the view model's submitting flow is
 * true. Each flow is collected with an initial value, so the page first draws empty lists, no
 * selected plan and no panel until the view model emits.
 */
package app.recharge

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.commonbase.usecase.RechargeButton
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto

/**
 * The loaded VIP page around the raw header ([VipInfoPanel], in a ConstraintLayout) and the raw pay
 * panel ([PaymentPanel]): the header with the user's VIP state, the plans, what VIP gives and the
 * open button; once the button marks the view model submitting, the pay-way panel over a mask.
 */
@Composable
fun BoxScope.VipContentView(vm: CommonUseCaseDelegate, context: Context, userInfo: UserInfoResDto?) {
    // The header panel takes a State rather than the value, so it reads the latest user passed in
    // here.
    val userInfoState = rememberUpdatedState(userInfo)
    val items = vm.vipItems.collectAsState(initial = emptyList())
    val selected = vm.selectedVip.collectAsState(initial = null)
    val equities = vm.vipEquityItems.collectAsState(initial = emptyList())
    // Read as a plain value, so a change recomposes this function and toggles the panel's
    // visibility.
    val submitting = vm.submitting.collectAsState(initial = false).value
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
            .verticalScroll(rememberScrollState()),
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth().height(180.dp)) {
            // The header panel is an object invoked directly with the current composer and a
            // changed mask of 0, inside the ConstraintLayout scope it positions against.
            VipInfoPanel(this, {}, context, userInfoState).invoke(currentComposer, 0)
        }
        VipItemListContent(items = items, selectedItem = selected, viewModel = vm)
        VipEquityListContent(equities)
        RechargeButton(stringResource(id = R.string.res_str_immediately_dredge), RechargeInitAction(vm, context))
        Spacer(modifier = Modifier.height(24.dp))
    }
    // matchParentSize sizes the panel to the Box after its other children are measured, so it
    // covers the page without growing it.
    AnimatedVisibility(visible = submitting, modifier = Modifier.matchParentSize()) {
        // Invoked with the AnimatedVisibility scope as its receiver and the current composer.
        PaymentPanel(vm, context).invoke(this, currentComposer, 0)
    }
}

/** One VIP right: its logo over its title. */
@Composable
internal fun VipEquityItem(item: com.hh.emo.lib.res.user.VipEquityItemDto) {
    // A null title shows as empty text under the 40 dp logo.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        app.emo.compose.SnapshotImage(modifier = Modifier.size(40.dp), model = item.logo)
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = item.title ?: "",
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption.copy(color = app.colors.AppColors.onBackground),
        )
    }
}
