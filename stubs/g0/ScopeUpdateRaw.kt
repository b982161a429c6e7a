// The raw code's restart scope taking one of its own lambda classes (a yp.p_2 of composer and changed ints).
package g0

import androidx.compose.runtime.ScopeUpdateScope

/** updateScope with [block], called with the composer and the changed int on each restart. */
fun ScopeUpdateScope.a(block: yp.p_2<Any?, Any?, Any?>) = updateScope { composer, changed -> block.i0(composer, changed) }
