package app.income

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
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
import androidx.compose.ui.unit.sp
import com.hh.emo.R
import format.formatAmount

/**
 * The loaded income page (the clean form of IncomeContentLambda): the weekly and the monthly
 * income card, each opening the consumption records. While no income has arrived both amounts
 * show "---".
 */
@Composable
fun BoxScope.IncomeContent(context: Context, vm: IncomeViewModel) {
    val income = vm.getIncomeFlow().collectAsState(initial = null).value
    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(modifier = Modifier.height(50.dp))
        IncomeCard(
            background = R.drawable.emo_res_bg7,
            money = R.drawable.emo_res_money3,
            title = stringResource(id = R.string.res_str_week_income),
            amount = if (income == null) "---" else formatAmount(income.week),
            onClick = ConsumeRecordAction(context),
        )
        IncomeCard(
            background = R.drawable.emo_res_bg8,
            money = R.drawable.emo_res_money4,
            title = stringResource(id = R.string.res_str_month_income),
            amount = if (income == null) "---" else formatAmount(income.month),
            onClick = ConsumeRecordClickAction(context),
        )
    }
}

@Composable
private fun IncomeCard(background: Int, money: Int, title: String, amount: String, onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().aspectRatio(2.65f)) {
        Image(
            painter = painterResource(id = background),
            contentDescription = null,
            modifier = Modifier.matchParentSize().clickable(onClick = onClick),
        )
        Row(modifier = Modifier.matchParentSize(), verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(36.dp))
            Image(painter = painterResource(id = money), contentDescription = null, modifier = Modifier.size(84.dp))
            Column(modifier = Modifier.wrapContentSize()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = title, textAlign = TextAlign.Center, style = MaterialTheme.typography.subtitle2.copy(color = Color.White))
                    Spacer(modifier = Modifier.width(4.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.res_arrow_right2),
                        contentDescription = null,
                        modifier = Modifier.size(15.dp),
                        tint = Color.White,
                    )
                }
                Spacer(modifier = Modifier.height(7.dp))
                Text(
                    text = amount,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.subtitle2.copy(color = Color.White, fontSize = 24.sp),
                )
            }
        }
    }
}
