// Stand-in for the obfuscated kotlinx.coroutines Channel type.
package lq

typealias e_2<E> = kotlinx.coroutines.channels.Channel<E>
