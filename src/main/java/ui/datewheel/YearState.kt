/*
 * Holds the selected year in a Compose mutable state and exposes it read-only as year. The Saver
 * stores just that Int and restores it into a new YearState.
 */
package ui.datewheel

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

class YearState(
    year: Int,
) {

    val yearState =
        mutableStateOf(year)

    val year: Int
        get() = yearState.value

    companion object {
        val saver: Saver<YearState, *> = Saver(
            save = {
                it.year
            },
            restore = {
                YearState(year = it)
            },
        )
    }

}
