// Stands in for the obfuscated paging-compose LazyPagingItems (c4.c_2).
package c4

typealias c_2<T> = androidx.paging.compose.LazyPagingItems<T>
