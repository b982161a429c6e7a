/*
 * Averages per-source progress values and emits the mean to a Float collector.
 */
package app.platform.spi

import kotlinx.coroutines.flow.FlowCollector

internal object CombineProgressCollector {
    suspend fun collect(collector: FlowCollector<Float>, values: Array<Float?>) {
        // Entries must be non-null; for example, [0.5, 1.0] averages to 0.75.
        val sum = values.reduceOrNull { acc, value -> acc!! + value!! } ?: 0f
        val avg = sum / values.size
        collector.emit(avg)
    }
}
