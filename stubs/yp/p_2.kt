// Stands in for the obfuscated kotlin.jvm.functions.Function2 (yp.p_2), whose invoke R8 named i0.
package yp

interface p_2 : Function2<Any?, Any?, Any?> {
    fun i0(o: Any?, o1: Any?): Any?

    override fun invoke(p1: Any?, p2: Any?): Any? = i0(p1, p2)
}
