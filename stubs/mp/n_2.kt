// Stands in for the obfuscated kotlin.Unit holder (mp.n_2.a = Unit), what the raw lambdas return.
package mp

object n_2 {
    val a: Unit = Unit
}
