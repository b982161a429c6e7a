/*
 * Converts dp values to pixels, and maps layout sizes to pixel bounds.
 */
package app.util

import android.content.Context
import errors.IllegalBranchException
import layout.IntraLayoutSize
import render.RenderContext

object DensityUtils {
	@JvmField
	var renderContext: RenderContext? = null

	@JvmStatic
	fun dpToPx(context: Context, n: Int): Int {
		val resources = context.resources
		// Adding 0.5 before truncating rounds non-negative results to the nearest pixel; e.g. 10
		// at density 2.75 gives 27.5 + 0.5, which truncates to 28.
		return (n * resources.displayMetrics.density + 0.5f).toInt()
	}

	// mode 0 stands for a missing mode
	@JvmStatic
	fun sizeToPx(
		dimension: IntraLayoutSize,
		mode: Int
	): Int = when (dimension) {
		is IntraLayoutSize.FixedSize -> dimension.size
		else -> when (mode) {
			0 -> throw NullPointerException()
			1 -> Int.MIN_VALUE
			2 -> Int.MAX_VALUE
			else -> throw IllegalBranchException()
		}
	}
}
