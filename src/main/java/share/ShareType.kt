package share

/**
 * The kinds of content a share carries.
 */
enum class ShareType {
    /** A web page: a link with a title, a description and a thumbnail. */
    WEBPAGE,
}
