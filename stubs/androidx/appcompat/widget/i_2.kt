// Stands in for the obfuscated ExoPlayer FormatHolder (androidx.appcompat.widget.i_2, as R8 placed
// it): the format read with a sample, if any.
package androidx.appcompat.widget

class i_2 {
    @JvmField
    var format: Any? = null
}
