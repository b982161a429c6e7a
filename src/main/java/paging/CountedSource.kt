/*
 * Interface exposing an item count alongside a paging item collection of type T.
 */
package paging

import paged.PagingItems

interface CountedSource<T : Any> {

    val count: Int

    val items: PagingItems<T>
}
