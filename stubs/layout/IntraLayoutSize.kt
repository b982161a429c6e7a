// Stand-in for the layout size that app.util.DensityUtils.sizeToPx reads (a fixed size in px, or
// a size its mode decides).
package layout

sealed class IntraLayoutSize {
    /** A fixed [size] in px. */
    class FixedSize(val size: Int) : IntraLayoutSize()

    /** A size decided by the measuring mode. */
    object ModeSize : IntraLayoutSize()
}
