// The obfuscated Unit that a raw content lambda (yp.p_2) returns: n_2.a is its one value.
package mp

object n_2 {
    val a: n_2 get() = this
}
