/*
 * Holds two composables: a StringItemRow showing the personal-income string resource, and an
 * action content that ignores its c1_2 argument and shows RechargeScreen.
 */
package app.income

import androidx.compose.runtime.Composable
import app.emo.compose.StringItemRow
import com.hh.emo.R
import com.xiaojinzi.support.ktx.toStringItemDto
import v.c1_2

object PersonalIncomeComposables {

    val personalIncomeContent: @Composable () -> Unit = {
        StringItemRow(
            itemDto = R.string.res_str_personal_income.toStringItemDto(),
        )
    }

    val personalIncomeActionContent: @Composable (c1_2) -> Unit = {
            RechargeScreen()
    }

}
