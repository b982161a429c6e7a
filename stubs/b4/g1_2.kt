// Stands in for the obfuscated androidx.paging.PagingData (b4.g1_2).
package b4

typealias g1_2<T> = androidx.paging.PagingData<T>
