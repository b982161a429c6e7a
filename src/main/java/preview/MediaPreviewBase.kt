package preview

import android.os.Parcelable

/**
 * One image or video to preview, by its url. Subclasses are parcelled into the preview page.
 */
abstract class MediaPreviewBase(
    open val url: String,
) : Parcelable
