package app.recharge

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.modifier.roundedClip
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import io.clickableItem

/**
 * The loaded VIP page (the clean form of VipInfoPanel and PaymentPanel around the item and equity
 * lists): the header with the user's VIP state, the plans, what VIP gives and the open button;
 * once the button marks the view model submitting, the pay-way panel over a mask.
 */
@Composable
fun BoxScope.VipContentView(vm: CommonUseCaseDelegate, context: Context, userInfo: UserInfoResDto?) {
    val items = vm.vipItems.collectAsState(initial = emptyList())
    val selected = vm.selectedVip.collectAsState(initial = null)
    val equities = vm.vipEquityItems.collectAsState(initial = emptyList())
    val submitting = vm.submitting.collectAsState(initial = false).value
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.surface)
            .verticalScroll(rememberScrollState()),
    ) {
        VipHeader(context, userInfo)
        VipItemListContent(items = items, selectedItem = selected, viewModel = vm)
        VipEquityListContent(equities)
        Text(
            text = stringResource(id = R.string.res_str_immediately_dredge),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 28.dp)
                .roundedClip()
                .clickableItem(onClick = RechargeInitAction(vm, context))
                .background(MaterialTheme.colors.primary)
                .padding(vertical = 12.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button.copy(color = Color.White),
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
    if (submitting) {
        PayWayPanel(vm, context)
    }
}

/** Back, title, and the user's card: name, and VIP state (not VIP, expired, or until when). */
@Composable
private fun VipHeader(context: Context, userInfo: UserInfoResDto?) {
    Box(modifier = Modifier.fillMaxWidth()) {
        Image(
            painter = painterResource(id = R.drawable.emo_res_vip3),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
        )
        Column(modifier = Modifier.fillMaxWidth().statusBarsPadding()) {
            Row(modifier = Modifier.fillMaxWidth().height(48.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(id = R.drawable.res_back1),
                    contentDescription = null,
                    modifier = Modifier
                        .clickableItem(onClick = ShowContextToastAction(context))
                        .padding(12.dp)
                        .size(24.dp),
                )
                Text(
                    text = stringResource(id = R.string.res_str_vip_center),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6.copy(color = Color.White),
                )
                Spacer(modifier = Modifier.width(48.dp))
            }
            Column(modifier = Modifier.padding(horizontal = 18.dp, vertical = 16.dp)) {
                Text(
                    text = userInfo?.userName ?: "",
                    style = MaterialTheme.typography.subtitle1.copy(color = Color.White),
                )
                Spacer(modifier = Modifier.height(6.dp))
                val vipDesc = if (userInfo != null && userInfo.isVip) {
                    if (userInfo.vipInfo?.state == "expired") {
                        stringResource(id = R.string.res_str_desc77)
                    } else {
                        stringResource(id = R.string.res_str_placeholder31, userInfo.vipInfo?.expiredAt ?: "")
                    }
                } else {
                    stringResource(id = R.string.res_str_desc103)
                }
                Text(text = vipDesc, style = MaterialTheme.typography.body2.copy(color = Color.White))
            }
        }
    }
}

/** The pay ways over a mask; tapping the mask gives up paying. */
@Composable
private fun BoxScope.PayWayPanel(vm: CommonUseCaseDelegate, context: Context) {
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(Color(0x80000000))
            .clickableItem(onClick = DismissDialogAction2(vm)),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .clickableItem(onClick = EmptyAction)
                .padding(vertical = 24.dp),
        ) {
            PayWayButton(R.drawable.res_alipay2, stringResource(id = R.string.res_str_alipay_pay), Color(0xFF1677FF), AliPayAction(vm, context))
            Spacer(modifier = Modifier.height(24.dp))
            PayWayButton(R.drawable.res_wechat4, stringResource(id = R.string.res_str_wx_pay), Color(0xFF07C160), WxPayAction(vm, context))
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

@Composable
private fun PayWayButton(icon: Int, text: String, background: Color, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp)
            .roundedClip()
            .clickableItem(onClick = onClick)
            .background(background)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
    ) {
        Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text, style = MaterialTheme.typography.button.copy(color = Color.White))
    }
}

/** One VIP right: its logo over its title. */
@Composable
internal fun VipEquityItem(item: com.hh.emo.lib.res.user.VipEquityItemDto) {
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
