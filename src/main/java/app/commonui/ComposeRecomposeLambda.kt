/*
 * Calls PhotoAlbumContent again with the held content and the passed first argument, with bit 0 of
 * flags always set (e.g. 4 becomes 5).
 */
package app.commonui

import g0.g_2
import v.c1_2

internal class ComposeRecomposeLambda(
    private val content: c1_2,
    private val flags: Int,
    private val changedFlags: Int,
) : (g_2, Int) -> Unit {

    override fun invoke(p0: g_2, p1: Int) {
        PhotoAlbumContent(content, p0, flags or 1, changedFlags)
    }

}
