// Stands in for the obfuscated kotlin.jvm.functions.Function3 (yp.q_2), whose invoke the raw code names z.
package yp

interface q_2<P1, P2, P3, R> : Function3<P1, P2, P3, R> {
    fun z(p1: P1, p2: P2, p3: P3): R

    override fun invoke(p1: P1, p2: P2, p3: P3): R = z(p1, p2, p3)
}
