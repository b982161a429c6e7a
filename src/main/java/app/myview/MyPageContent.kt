/*
 * Lays out a column of six MyItem rows, aligned to the top and start. Each row pairs a drawable
 * and a string resource with a click handler built from the passed context. Four of the handlers
 * are route classes in this package, each of which opens one fixed path.
 */
package app.myview

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.hh.emo.R
import com.xiaojinzi.support.ktx.FlowUtils
import v.h
import v.s

// Entries of the settings list, each opening its own page on click.
@Composable
fun MyPageContent(
    context: Context,
) {
    Column(
        Modifier.h(1f).s(),
        Arrangement.Top,
        Alignment.Start
    ) {

        // Only the first two rows set dividerThickness, to 0.5.dp and 1.dp. The other rows keep
        // MyItem's default.
        MyItem(
            dividerThickness = 0.5.dp,
            icon = R.drawable.res_money1,
            text = FlowUtils.getString(R.string.res_str_personal_income),
            onClick = IncomeClickAction(context),
        )

        MyItem(
            dividerThickness = 1.dp,
            icon = R.drawable.res_edit1,
            text = FlowUtils.getString(R.string.res_str_change_price),
            onClick = SetPriceClickAction(context),
        )

        // Despite its label, this row opens the "videoCall/beltaRix" route through
        // SkinCareSettingRoute. The chat row below opens "chat/sayHello".
        MyItem(
            icon = R.drawable.res_skin_care1,
            text = FlowUtils.getString(R.string.res_str_skin_care_settings),
            onClick = SkinCareSettingRoute(context),
        )

        MyItem(
            icon = R.drawable.res_message5,
            text = FlowUtils.getString(R.string.res_str_chat_settings),
            onClick = SayHelloRoute(context),
        )

        MyItem(
            icon = R.drawable.res_key1,
            text = FlowUtils.getString(R.string.res_str_privacy_settings),
            onClick = PrivacySettingRoute(context),
        )

        // The row labelled with res_str_anchor_auth opens the "user/jalveVel" route through
        // JalveVelRoute.
        MyItem(
            icon = R.drawable.res_people3,
            text = FlowUtils.getString(R.string.res_str_anchor_auth),
            onClick = JalveVelRoute(context),
        )

    }
}
