/*
 * Holds extension helpers on h2.b_2 that convert values using its b0, S(), density and O members.
 * It also has StringBuilder and HashMap helpers and an h_2 combiner. Each size converter maps the
 * other type's sentinel constant straight to its own instead of converting it.
 */
package app.service

import h2.*
import r0.*
import r0.h_2
import v0.f_2
import java.util.HashMap

internal object ViewUtils {
    fun h2.b_2.toIntPx(value: Float): Int {
        val px = b0(value)
        // An infinite px returns Int.MAX_VALUE without reaching bq.b_2.d.
        return if (px.isInfinite()) Int.MAX_VALUE else bq.b_2.d(px)
    }

    fun h2.b_2.spToPx(sp: Long): Float {
        // Throws IllegalStateException unless h2.k_2.c(sp) matches the constant under h2.l_2.a.
        // The result is density * S() * h2.k_2.d(sp).
        check(h2.l_2.a(h2.k_2.c(sp), 4294967296L)) { "Only Sp can convert to Px" }
        val value = h2.k_2.d(sp)
        val scaled = S() * value
        return density * scaled
    }

    fun h2.b_2.toDpSize(size: Long): Long {
        return if (size != f_2.d) {
            v7.b_2.e(O(f_2.d(size)), O(f_2.b(size)))
        } else {
            h2.f_2.d
        }
    }

    fun h2.b_2.toSizeCompat(size: Long): Long {
        return if (size != h2.f_2.d) {
            e.a_2.l(b0(h2.f_2.b(size)), b0(h2.f_2.a(size)))
        } else {
            f_2.d
        }
    }

    fun appendAndBuild(builder: StringBuilder, text: String, suffix: Char): String {
        builder.append(text)
        builder.append(suffix)
        return builder.toString()
    }

    fun putEntries(
        firstValue: Int,
        map: HashMap<String, Int>,
        firstKey: String,
        secondValue: Int,
        secondKey: String,
        thirdValue: Int,
        thirdKey: String,
        fourthValue: Int,
        fourthKey: String
    ) {
        // Later puts overwrite earlier ones: if firstKey and thirdKey are both "a", the map ends
        // with "a" -> thirdValue.
        map.put(firstKey, firstValue)
        map.put(secondKey, secondValue)
        map.put(thirdKey, thirdValue)
        map.put(fourthKey, fourthValue)
    }

    fun appendAll(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
    }

    fun h_2.combineWith(other: h_2): h_2 {
        // Returns this unchanged when other equals h_2.a_2.b; otherwise builds r0.c_2 with this
        // first and other second.
        return if (other != h_2.a_2.b) r0.c_2(this, other) else this
    }
}
