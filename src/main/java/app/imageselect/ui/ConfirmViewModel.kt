package app.imageselect.ui

/** The view model that the picker page (ConfirmPageKt) draws: the picker's own [ImageSelectViewModel]. */
typealias ConfirmViewModel = ImageSelectViewModel
