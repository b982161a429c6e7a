// Stands in for the obfuscated androidx.compose.ui.unit.Velocity (h2.m_2): boxed over its packed value
// (x's bits high, y's low); f = toString of a packed velocity.
package h2

import androidx.compose.ui.unit.Velocity

class m_2(val packedValue: Long) {
    companion object {
        fun f(velocity: Long): String =
            Velocity(Float.fromBits((velocity ushr 32).toInt()), Float.fromBits(velocity.toInt())).toString()
    }
}
