/*
 * Keeps trim-path contents in insertion order and applies each visible one to a Path, newest
 * first, via PathUtils.applyTrimPath.
 */
package viewmodel

import android.graphics.Path
import app.path.PathUtils
import app.shape.TrimPathContent
import java.util.ArrayList

internal class PathTransformList {
    private val pathTransforms = ArrayList<TrimPathContent>()

    fun applyTo(path: Path) {
        var count = pathTransforms.size
        while (--count >= 0) {
            val shape = pathTransforms[count]

            val trim = shape
            if (trim == null || trim.hidden) {
                continue
            }

            // Start and end are scaled from percent and offset from degrees: start 25, end 75,
            // offset 90 give 0.25, 0.75 and 0.25.
            val start = trim.start.floatValue() / 100f
            val end = trim.end.floatValue() / 100f
            val offset = trim.offset.floatValue() / 360f

            PathUtils.applyTrimPath(path, start, end, offset)
        }
    }

    fun add(shape: TrimPathContent) {
        pathTransforms += shape
    }
}
