// Stands in for the obfuscated kotlin.jvm.functions.Function2 (yp.p_2), whose invoke the raw code names i0.
package yp

interface p_2<P1, P2, R> : Function2<P1, P2, R> {
    fun i0(p1: P1, p2: P2): R

    override fun invoke(p1: P1, p2: P2): R = i0(p1, p2)
}
