package ticker

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * A tick every [periodMillis] milliseconds, the first at once: the number of ticks so far.
 */
fun timer(periodMillis: Long): Flow<Long> = flow {
    var tick = 0L
    while (true) {
        emit(tick++)
        delay(periodMillis)
    }
}
