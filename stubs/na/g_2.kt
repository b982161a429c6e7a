// Stands in for the obfuscated ExoPlayer DecoderInputBuffer (na.g_2): b holds its flags
// (4 = end of stream).
package na

class g_2 {
    @JvmField
    var b: Int = 0
}
