// Stands in for the obfuscated kotlin.jvm.functions.Function4 (yp.r_2), whose invoke R8 named J.
package yp

interface r_2 : Function4<Any?, Any?, Any?, Any?, Any?> {
    fun J(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = J(p1, p2, p3, p4)
}
