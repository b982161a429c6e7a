package app.commonui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import g0.ComposableCall

private val photoAlbumContent = ComposableCall("app.commonui.PhotoAlbumKt", "PhotoAlbumContent", PaddingValues::class.java, 4)

/** The compiled [PhotoAlbumContent] called with an explicit [Composer], as its restart lambda calls it. */
internal fun PhotoAlbumContent(paddingValues: PaddingValues, composer: Composer, changed: Int, defaults: Int) {
    photoAlbumContent.call(paddingValues, composer, changed, defaults)
}
