// Stands in for the obfuscated kotlin.jvm.internal.Intrinsics (zp.k_2: e = checkNotNullExpressionValue, f = checkNotNullParameter).
package zp

object k_2 {
    /** Fails when [value], the result of the expression [expression], is null. */
    fun e(value: Any?, expression: String) {
        if (value == null) throw NullPointerException("$expression must not be null")
    }

    /** Fails when the parameter [name] is null. */
    fun f(value: Any?, name: String) {
        if (value == null) throw NullPointerException("Parameter specified as non-null is null: parameter $name")
    }
}
