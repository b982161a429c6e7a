/*
 * Two media kinds, Image and Video, with ordinals zero and one.
 */
package feedback

enum class MediaType {
    Image,
    Video,
}
