// Stand-in for obfuscated kotlinx.coroutines.flow names that the app's files use.
package mq

typealias g_2<T> = kotlinx.coroutines.flow.Flow<T>

typealias w0_2<T> = kotlinx.coroutines.flow.SharedFlow<T>
