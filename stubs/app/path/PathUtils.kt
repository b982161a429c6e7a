// Stand-in for Lottie's path trimming (app.path.PathUtils): keeps the part of a path between
// start and end (fractions of its length, moved by offset), wrapping around the end.
package app.path

import android.graphics.Path
import android.graphics.PathMeasure

object PathUtils {
    @JvmStatic
    fun applyTrimPath(path: Path, start: Float, end: Float, offset: Float) {
        val measure = PathMeasure(path, false)
        val length = measure.length
        if (length < 1f || kotlin.math.abs(end - start - 1f) < 0.01f) return
        var newStart = length * start + length * offset
        var newEnd = length * end + length * offset
        if (newStart > newEnd) newStart = newEnd.also { newEnd = newStart }
        if (newStart >= length && newEnd >= length) {
            newStart -= length
            newEnd -= length
        }
        val trimmed = Path()
        measure.getSegment(newStart, minOf(newEnd, length), trimmed, true)
        if (newEnd > length) {
            val rest = Path()
            measure.getSegment(0f, newEnd % length, rest, true)
            trimmed.addPath(rest)
        }
        path.set(trimmed)
    }
}
