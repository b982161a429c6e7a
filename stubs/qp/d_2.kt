// Stands in for the obfuscated kotlin.coroutines.Continuation (qp.d_2).
package qp

typealias d_2<T> = kotlin.coroutines.Continuation<T>
