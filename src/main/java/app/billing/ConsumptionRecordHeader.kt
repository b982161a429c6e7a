/*
 * Builds the per-item lambda a lazy list uses to draw consumption records. Each non-null record
 * becomes a padded ConsumptionRecordItem, with a divider before every item except the first. A
 * null entry draws nothing.
 */
package app.billing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.hh.emo.lib.res.user.ConsumptionRecordResDto
import com.hh.emo.lib.res.user.UserInfoResDto
import androidx.compose.material.Divider

@Composable
internal fun ConsumptionRecordHeader(
    userInfo: State<UserInfoResDto?>,
): @Composable LazyItemScope.(Int, ConsumptionRecordResDto?) -> Unit = { i, record ->
    if (record != null) {
        // Index 0 gets no divider, so dividers appear only between items.
        if (i > 0) {
            Divider(
                modifier = Modifier.padding(start = 12.dp),
            )
        }

        ConsumptionRecordItem(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 12.dp,
                        vertical = 10.dp,
                    ),
            userInfo = userInfo.value,
            dto = record,
        )
    }
}
