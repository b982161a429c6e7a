// Stands in for an obfuscated class that R8 placed in android.support.v4.media: a source of one
// conversation's messages, page by page, keyed by the last message already loaded
// (MessagePagingUseCase asks r(lastItem, count)). The base class holds no messages.
package android.support.v4.media

open class c_2 {

    /** Up to [count] messages before [lastItem] (from the newest when it is null). */
    open suspend fun r(lastItem: Any?, count: Int): List<Any> = emptyList()
}
