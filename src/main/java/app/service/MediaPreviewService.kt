package app.service

/** The media preview (images and videos, from an index): [MediaService.mediaPreview]. */
typealias MediaPreviewService = MediaService
