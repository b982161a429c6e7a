/*
 * Creates an all-null progress array with one slot per source flow; only the source count is used.
 */
package app.platform.spi

import kotlinx.coroutines.flow.Flow

internal class ProgressArrayFactory(private val sources: Array<Flow<Float>>) :
    () -> Array<Float?> {
    override fun invoke(): Array<Float?> {
        return arrayOfNulls(sources.size)
    }
}
