/*
 * Lists three media kinds: Image, Video and Unknow.
 */
package notice

enum class MediaType {
    Image, Video, Unknow
}
