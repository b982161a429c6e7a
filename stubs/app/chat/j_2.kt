// Stands in for an obfuscated lerp helper that R8 placed in app.chat: a(from, to, fraction, base) = (from - to) * fraction + base.
package app.chat

object j_2 {
    @JvmStatic
    fun a(from: Float, to: Float, fraction: Float, base: Float): Float = (from - to) * fraction + base
}
