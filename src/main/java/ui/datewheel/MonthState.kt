package ui.datewheel

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

/** The month a month wheel shows, 0 (January) to 11, as Calendar.MONTH counts. */
class MonthState(
    month: Int,
) {

    val monthState =
        mutableStateOf(month)

    val month: Int
        get() = monthState.value

    companion object {
        val saver: Saver<MonthState, *> = Saver(
            save = {
                it.month
            },
            restore = {
                MonthState(month = it)
            },
        )
    }

}
