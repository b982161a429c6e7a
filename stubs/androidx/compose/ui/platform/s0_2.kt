// Stands in for the obfuscated androidx.compose.ui.platform CompositionLocals holder (s0_2).
package androidx.compose.ui.platform

object s0_2 {
    val e_4 = LocalDensity
    val k_3 = LocalLayoutDirection
    val o_2 = LocalViewConfiguration

    /** LocalDensity, LocalLayoutDirection and LocalViewConfiguration, as a raw body reads them by call. */
    fun c() = LocalDensity

    fun d() = LocalLayoutDirection

    fun e() = LocalViewConfiguration
}
