/*
 * Which kind of media the current selection holds, or none.
 */
package app.mediapicker

enum class MediaType {
    NONE,
    IMAGE,
    VIDEO,
}
