// Stands in for the obfuscated kotlin.jvm.functions.Function4 (yp.r_2), whose invoke the raw code names J.
package yp

interface r_2<P1, P2, P3, P4, R> : Function4<P1, P2, P3, P4, R> {
    fun J(p1: P1, p2: P2, p3: P3, p4: P4): R

    override fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R = J(p1, p2, p3, p4)
}
