// Stand-in for Lottie's value callback (obfuscated m6.c_2): supplies a property's value.
package m6

fun interface c_2<T> {
    fun getValue(): T?
}
