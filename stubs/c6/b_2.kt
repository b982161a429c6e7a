// Stands in for the obfuscated kotlin.ResultKt (c6.b_2): g = throwOnFailure of the result a
// suspend lambda is resumed with (sp.i_2 hands it the boxed Result).
package c6

object b_2 {
    fun g(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
