// Stands in for the obfuscated androidx.compose.material.TextFieldDefaults (e0.f6_2: a = the object,
// b = textFieldColors with a cursor, background and indicator colours given).
package e0

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composer
import java.lang.reflect.InvocationTargetException

/**
 * Calls TextFieldDefaults.textFieldColors reflectively with the five given colours, and its
 * default mask leaves the other sixteen colours to the library.
 */
object f6_2 {
    val a: f6_2 get() = this

    private val textFieldColors by lazy {
        TextFieldDefaults::class.java.methods.single { it.name.startsWith("textFieldColors") && it.parameterCount == 26 }
    }

    /**
     * TextFieldDefaults.textFieldColors(cursorColor, backgroundColor, focusedIndicatorColor,
     * unfocusedIndicatorColor, disabledIndicatorColor), colours packed; the others keep their defaults.
     */
    @Suppress("UNUSED_PARAMETER")
    fun b(
        cursorColor: Long, backgroundColor: Long, focusedIndicatorColor: Long, unfocusedIndicatorColor: Long,
        disabledIndicatorColor: Long, composer: Composer, changed: Int,
    ): TextFieldColors {
        val colors = LongArray(21)
        colors[2] = backgroundColor
        colors[3] = cursorColor
        colors[5] = focusedIndicatorColor
        colors[6] = unfocusedIndicatorColor
        colors[7] = disabledIndicatorColor
        val given = (1 shl 2) or (1 shl 3) or (1 shl 5) or (1 shl 6) or (1 shl 7)
        val defaults = ((1 shl 21) - 1) and given.inv()
        val args = arrayOfNulls<Any>(26)
        for (i in 0 until 21) args[i] = colors[i]
        args[21] = composer
        // The caller's changed value is ignored, and 0 goes in its place.
        args[22] = 0
        args[23] = 0
        args[24] = 0
        args[25] = defaults
        return try {
            textFieldColors.invoke(TextFieldDefaults, *args) as TextFieldColors
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
