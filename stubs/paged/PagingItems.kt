// paging-compose's lazily loaded items, under the name paged.PagingItems that the app's paging/CountedSource uses.
package paged

typealias PagingItems<T> = androidx.paging.compose.LazyPagingItems<T>
