// Stands in for the obfuscated ExoPlayer SampleStream (lb.a0_2), which the app's EmptyStream
// implements: f() = isReady, c(positionUs) = skipData, b() = maybeThrowError,
// a(formatHolder, buffer, readFlags) = readData.
package lb

import androidx.appcompat.widget.i_2
import na.g_2

interface a0_2 {
    fun f(): Boolean
    fun c(positionUs: Long): Int
    fun b()
    fun a(formatHolder: i_2, buffer: g_2, readFlags: Int): Int
}
