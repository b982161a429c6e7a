/*
 * Supplies the pay-way sheet as a stored composable lambda, wrapped in RoundedContainer. The sheet
 * reads PayViewModelWrapper and draws a dimmed full screen with a bottom sheet that holds a title
 * and two pay rows. Each row passes its PayMethodEnumDto, with the context, to the view model's
 * select. A tap on the dim tries to finish the activity.
 */
package app.pay.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.RoundedContainer
import com.hh.emo.R
import com.hh.emo.lib.res.pay.PayMethodEnumDto
import com.xiaojinzi.support.ktx.tryFinishActivity
import io.clickableItem

/** The pay-way sheet's content: a sheet at the bottom over a dim, which closes the page when tapped. */
object ComposableSingletons {

    /**
     * This is a val in an object, so the lambda is created once and the same content value is
     * reused wherever it is shown.
     */
    val previewContent3: @Composable () -> Unit = {
        RoundedContainer {
            PayWaySheet()
        }
    }

}

@Composable
private fun PayWaySheet() {
    val context = LocalContext.current
    // The view model comes from the nearest ViewModelStoreOwner, so both rows call the same
    // instance.
    val vm = viewModel<PayViewModelWrapper>()
    // The dim fills the screen and places the sheet at the bottom; a tap anywhere outside the
    // sheet tries to finish the activity.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x80000000))
            .clickableItem { context.tryFinishActivity() },
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The empty click handler takes taps on the sheet, so they do not fall through to the dim
        // and close the page. navigationBarsPadding keeps the rows above the system navigation
        // bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .clickableItem { }
                .navigationBarsPadding()
                .padding(vertical = 12.dp),
        ) {
            Text(
                text = stringResource(id = R.string.res_str_recharge_pay_method),
                modifier = Modifier.padding(horizontal = 18.dp, vertical = 8.dp),
                style = MaterialTheme.typography.subtitle1,
            )
            // Each row passes its own pay method; what happens after the choice is left to the
            // view model's select.
            PayWayRow(R.drawable.res_alipay1, stringResource(id = R.string.res_str_recharge_alipay)) {
                vm.select(context, PayMethodEnumDto.AliPay)
            }
            PayWayRow(R.drawable.res_wechat6, stringResource(id = R.string.res_str_recharge_wxpay)) {
                vm.select(context, PayMethodEnumDto.WxPay)
            }
        }
    }
}

@Composable
private fun PayWayRow(icon: Int, text: String, onClick: () -> Unit) {
    // The click is set before the padding, so the whole padded, full-width row is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableItem(onClick = onClick)
            .padding(horizontal = 18.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = text, style = MaterialTheme.typography.body1)
    }
}
