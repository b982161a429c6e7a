package app.income

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.dialog.ui.AppBar
import com.hh.emo.R
import com.xiaojinzi.module.base.usecase.CommonContentView
import com.xiaojinzi.support.ktx.toStringItemDto

@Composable
fun RechargeScaffold() {
    Scaffold(
        topBar = {
            AppBar(
                backgroundColor = MaterialTheme.colors.background,
                title = R.string.res_str_recharge.toStringItemDto(),
            )
        },
        backgroundColor = MaterialTheme.colors.background,
    ) {
        RechargeScreen()
    }
}

/**
 * The income page in the common page frame ([CommonContentView]: loading, error and retry,
 * loading dialog, tips, confirm dialog) over the Activity's [IncomeViewModel].
 */
@Composable
fun RechargeScreen() {
    val context = LocalContext.current
    CommonContentView<IncomeViewModel> { vm ->
        IncomeContent(context = context, vm = vm)
    }
}
