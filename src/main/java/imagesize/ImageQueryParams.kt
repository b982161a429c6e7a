package imagesize

/**
 * The image-processing query that asks the image host for a scaled-down copy: size mode 1 a small,
 * 2 a medium and 3 a large thumbnail (width in pixels, height kept in proportion); any other mode
 * asks for nothing (the original image).
 */
fun Int.getImageQueryParams(): String = when (this) {
    1 -> "imageMogr2/thumbnail/200x"
    2 -> "imageMogr2/thumbnail/480x"
    3 -> "imageMogr2/thumbnail/1080x"
    else -> ""
}
