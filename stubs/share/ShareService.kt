// The lazy-value helper that beauty.BeautyFilter names (share.ShareService.createLazy), which no
// file defines: Kotlin's synchronized lazy.
package share

object ShareService {
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(initializer)
}
