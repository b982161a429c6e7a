package app.image

import coil.request.CachePolicy

/**
 * Cache policies for images loaded with Coil: read and write memory, disk and network caches.
 */
object ImageCachePolicies {
    val memoryPolicy: CachePolicy = CachePolicy.ENABLED
    val diskPolicy: CachePolicy = CachePolicy.ENABLED
    val networkPolicy: CachePolicy = CachePolicy.ENABLED
}
