/*
 * Builds the image picker's media list by querying the MediaStore for images and videos. The list
 * is rebuilt whenever the trigger flow or the select type emits. queryMedia chooses which
 * collections to read from the select type, and query reads each collection through a cursor into
 * item objects.
 */
package imageselect

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.xiaojinzi.module.support.module.image_select.domain.ImageOrVideoItemDto
import com.xiaojinzi.support.ktx.app
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The device's images and videos from the MediaStore (only the kind that the use case's select
 * type asks, once it is set), newest first, listed again each time [flow] or the type emits.
 */
class ItemsFlow(
    flow: Flow<Boolean>,
    useCase: ImageSelectUseCase,
) : Flow<List<ImageOrVideoItemDto>> by flow.combine(useCase.selectType.valueStateFlow, { _, type -> queryMedia(app, type) })

/**
 * Type 2 skips images and type 1 skips videos, while any other value reads both. The merged list
 * is then sorted by time added, newest first.
 */
private fun queryMedia(context: Context, selectType: Int): List<ImageOrVideoItemDto> =
    ((if (selectType == 2) emptyList() else query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false)) +
        (if (selectType == 1) emptyList() else query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true)))
        .sortedByDescending { it.time }

private fun query(context: Context, contentUri: Uri, isVideo: Boolean): List<ImageOrVideoItemDto> {
    val projection = mutableListOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DATE_ADDED,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.WIDTH,
        MediaStore.MediaColumns.HEIGHT,
        MediaStore.MediaColumns.SIZE,
    )
    // Duration is appended last, so for videos it is column 6. The getters below read columns by
    // their position in this projection.
    if (isVideo) projection += MediaStore.Video.VideoColumns.DURATION
    // A null cursor yields an empty list instead of a failure.
    val cursor = context.contentResolver.query(
        contentUri, projection.toTypedArray(), null, null,
        MediaStore.MediaColumns.DATE_ADDED + " DESC",
    ) ?: return emptyList()
    return cursor.use {
        val result = mutableListOf<ImageOrVideoItemDto>()
        while (it.moveToNext()) {
            result += ImageOrVideoItemDto(
                uri = ContentUris.withAppendedId(contentUri, it.getLong(0)),
                time = it.getLong(1),
                displayName = it.getString(2) ?: "",
                width = it.getInt(3),
                height = it.getInt(4),
                fileSize = it.getLong(5),
                duration = if (isVideo) it.getLong(6) else null,
                isVideo = isVideo,
            )
        }
        result
    }
}
