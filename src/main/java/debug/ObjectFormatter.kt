/*
 * Appends a short debug label for an object, made of its class name and its identity hash in hex.
 */
package debug

import android.annotation.SuppressLint

@SuppressLint("ClassVerificationFailure")
internal object ObjectFormatter {

    fun appendDescription(item: Any?, builder: StringBuilder) {
        if (item == null) {
            builder.append("null")
            return
        }

        val simpleName = item.javaClass.simpleName
        // Anonymous classes have an empty simple name, so the text after the last dot of the full
        // name is used instead. For example, a.b.Foo$1 gives Foo$1, and a name with no dot stays
        // whole.
        val name = if (simpleName.isNotEmpty()) {
            simpleName
        }
        else {
            val fullName = item.javaClass.name
            val lastDotIndex = fullName.lastIndexOf('.')
            if (lastDotIndex > 0) {
                fullName.substring(lastDotIndex + 1)
            }
            else {
                fullName
            }
        }
        builder.run {
            append(name)
            append('{')
            append(Integer.toHexString(System.identityHashCode(item)))
        }
    }
}
