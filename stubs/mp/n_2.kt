// Stands in for the obfuscated kotlin.Unit holder (mp.n_2.a = Unit), which a raw lambda body returns.
package mp

object n_2 {
    @JvmField
    val a: Unit = Unit
}
