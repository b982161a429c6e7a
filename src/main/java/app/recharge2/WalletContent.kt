/*
 * Builds the loaded recharge page from RechargeViewModel's flows. The balance, the items, the
 * selected item and the selected pay method are collected into state, and taps go back to the view
 * model through action objects. The recharge button stays disabled until an item is selected. Two
 * link texts carry tagged annotations, one a protocol address and one a phone number, which their
 * click actions read at the tapped offset.
 */
package app.recharge2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.hh.emo.R
import com.hh.emo.lib.res.pay.PayMethodEnumDto
import format.formatAmount
import io.clickableItem
import palette.UnselectedBorderColor
import typography.walletButton

/**
 * Annotated under the tag "protocol" in the agreement note at the bottom of the page.
 */
private const val RECHARGE_PROTOCOL_URL = "https://www.app.example/agree/agree_recharge.html"
private const val SERVICE_TEL = "400-000-0000"

/**
 * The loaded recharge page: the balance, the grid of recharge items, the two pay methods, the
 * recharge button and the agreement and service-phone notes.
 */
@Composable
internal fun WalletContent(
    vm: RechargeViewModel,
    shape: CornerBasedShape,
    context: Context,
) {
    // A balance that has not loaded yet shows as 0. A total of 12.5 shows as formatAmount(12.5f)
    // followed by the coin unit string.
    val balance = vm.getUserBalanceObservableDto().collectAsState(initial = null).value
    val rechargeItems = vm.getRechargeItems().collectAsState(initial = emptyList())
    val selectedItem = vm.getSelectedItem().collectAsState(initial = null)
    // AliPay is shown as chosen until the view model emits its own selection.
    val payMethod = vm.getSelectedPayMethod().collectAsState(initial = PayMethodEnumDto.AliPay).value
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        Column(modifier = Modifier.padding(horizontal = 18.dp, vertical = 16.dp)) {
            Text(
                text = stringResource(id = R.string.res_str_recharge_balance),
                style = MaterialTheme.typography.body2,
            )
            Text(
                text = formatAmount(balance?.total ?: 0f) + stringResource(id = R.string.res_str_coin1),
                style = MaterialTheme.typography.h5,
            )
        }
        // The grid object is built and then called at once, so its items are composed here inside
        // the column.
        RechargeAnimatedContent(rechargeItems, selectedItem, vm, shape)()
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(id = R.string.res_str_recharge_pay_method),
            modifier = Modifier.padding(horizontal = 18.dp),
            style = MaterialTheme.typography.body2,
        )
        // A row is highlighted only when the collected method equals its constant. Tapping the row
        // or its radio button runs the same select action.
        PayMethodRow(
            text = stringResource(id = R.string.res_str_recharge_alipay),
            selected = payMethod == PayMethodEnumDto.AliPay,
            onClick = SelectAliPayAction(vm),
        )
        PayMethodRow(
            text = stringResource(id = R.string.res_str_recharge_wxpay),
            selected = payMethod == PayMethodEnumDto.WxPay,
            onClick = SelectWxPayAction(vm),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // A null selection, as at first, greys the button out. A tap passes the context along with
        // the view model to the recharge action.
        Button(
            onClick = RefreshRechargeAction(vm, context),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp),
            enabled = selectedItem.value != null,
        ) {
            Text(
                text = stringResource(id = R.string.res_str_recharge_commit),
                style = MaterialTheme.typography.walletButton,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The lambda receives the built text and returns the tap handler, so OpenProtocolAction
        // can look up the "protocol" annotation at the offset it is given.
        LinkText(
            stringResource(id = R.string.res_str_recharge_protocol_prefix), "protocol", RECHARGE_PROTOCOL_URL,
            stringResource(id = R.string.res_str_recharge_protocol), Modifier.padding(horizontal = 18.dp),
        ) { OpenProtocolAction(it, context) }
        // The shown text and the tagged value are the same here, so the number dialled is the one
        // the user reads.
        LinkText(
            stringResource(id = R.string.res_str_recharge_service_tel), "tel", SERVICE_TEL, SERVICE_TEL,
            Modifier.padding(horizontal = 18.dp, vertical = 8.dp),
        ) { CallPhoneAction(it, context) }
    }
}

@Composable
private fun PayMethodRow(text: String, selected: Boolean, onClick: () -> Unit) {
    // The border is primary when the row is selected and UnselectedBorderColor otherwise. Because
    // clickableItem comes before the inner padding, the whole bordered box responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 6.dp)
            .border(1.dp, if (selected) MaterialTheme.colors.primary else UnselectedBorderColor, MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.surface, MaterialTheme.shapes.small)
            .clickableItem(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = text, style = MaterialTheme.typography.body1)
        RadioButton(selected = selected, onClick = onClick)
    }
}

/** [prefix], then [link] in the primary colour annotated [tag] = [target]; a tap runs [onClick] of the text. */
@Composable
private fun LinkText(prefix: String, tag: String, target: String, link: String, modifier: Modifier, onClick: (AnnotatedString) -> (Int) -> Unit) {
    // The annotation covers only the link. It is pushed after the prefix and popped after the
    // link, so taps on the prefix find no tag.
    val text = buildAnnotatedString {
        append(prefix)
        pushStringAnnotation(tag, target)
        withStyle(SpanStyle(color = MaterialTheme.colors.primary)) { append(link) }
        pop()
    }
    // onClick(text) runs on each composition to build the handler, which then gets the character
    // offset of every tap.
    ClickableText(text = text, modifier = modifier, style = MaterialTheme.typography.caption, onClick = onClick(text))
}
