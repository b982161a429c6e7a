package app.cachekey

/** Coil's cache-key maker for one kind of image data (a file, an address ...). */
typealias CacheKeyer = coil.key.Keyer<Any>
