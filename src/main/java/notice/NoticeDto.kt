/*
 * Holds an id with optional title and content; toString labels it NoticeResDto.
 */
package notice

data class NoticeDto(
    val id: String,
    val title: String?,
    val content: String?,
) {
    override fun toString(): String = "NoticeResDto(id=$id, title=$title, content=$content)"
}
