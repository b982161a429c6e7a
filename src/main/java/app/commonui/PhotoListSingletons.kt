package app.commonui

import androidx.compose.runtime.Composable
import app.dialog.ui.applySystemBarsStyle
import app.theme.RoundedContainer

/**
 * Nesting order: a rounded container wraps system-bar styled content, which wraps the photo album
 * page.
 */
object PhotoListSingletons {

    val albumContent: @Composable () -> Unit = {
        PhotoAlbumScreen()
    }

    val systemBarsContent: @Composable () -> Unit = {
        applySystemBarsStyle(albumContent)
    }

    val toolbarContent: @Composable () -> Unit = {
        RoundedContainer(false, systemBarsContent)
    }

}
