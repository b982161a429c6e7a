// Stand-in for the writer that the first commit's RouterHelper.writeThreeInts names as
// runtime.Composer (no file or served library holds it): called members only.
package runtime

interface Composer {
    fun writeInt(value: Int)
}
