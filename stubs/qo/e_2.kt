// Stand-in for the obfuscated kotlinx.coroutines Flow type used for the app theme.
package qo

typealias e_2<T> = kotlinx.coroutines.flow.Flow<T>
