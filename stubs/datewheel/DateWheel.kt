// Stand-in for the date-time wheel library (package datewheel) that no registry serves: written
// from the app's calls (DateTimeState.currentTime, rememberDateTimeState, DateWheel).
package datewheel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import java.util.Calendar

/** The time (epoch millis) the wheel shows; observable by snapshot readers. */
class DateTimeState(initDate: Long) {
    var currentTime: Long by mutableStateOf(initDate)

    /** Moves [field] of the current time by [amount] (as [Calendar.add] does). */
    fun add(field: Int, amount: Int) {
        currentTime = Calendar.getInstance().apply {
            timeInMillis = currentTime
            add(field, amount)
        }.timeInMillis
    }
}

@Composable
fun rememberDateTimeState(initDate: Long = System.currentTimeMillis()): DateTimeState =
    remember { DateTimeState(initDate) }

private val columns = listOf(
    Calendar.YEAR to "年", Calendar.MONTH to "月", Calendar.DAY_OF_MONTH to "日",
    Calendar.HOUR_OF_DAY to "时", Calendar.MINUTE to "分",
)

/** One column per field (year, month, day, hour, minute): its value between an up and a down step. */
@Composable
fun DateWheel(modifier: Modifier = Modifier, state: DateTimeState) {
    val calendar = Calendar.getInstance().apply { timeInMillis = state.currentTime }
    Row(modifier = modifier.padding(vertical = 12.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
        columns.forEach { (field, unit) ->
            val value = calendar.get(field) + if (field == Calendar.MONTH) 1 else 0
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = "▲",
                    modifier = Modifier.semantics { contentDescription = "$unit+" }
                        .clickable { state.add(field, 1) }.padding(8.dp),
                )
                Text(text = "$value$unit", style = MaterialTheme.typography.body1)
                Text(
                    text = "▼",
                    modifier = Modifier.semantics { contentDescription = "$unit-" }
                        .clickable { state.add(field, -1) }.padding(8.dp),
                )
            }
        }
    }
}
