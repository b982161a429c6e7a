// Obfuscated kotlin.jvm.functions.Function2 whose invoke R8 renamed i0: a raw lambda class
// implements i0, and is called as a function of two parameters.
package yp

interface p_2<P1, P2, R> : (P1, P2) -> R {
    fun i0(p1: P1, p2: P2): R

    override fun invoke(p1: P1, p2: P2): R = i0(p1, p2)
}
