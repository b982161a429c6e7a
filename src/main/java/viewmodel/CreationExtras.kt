package viewmodel

/** Lifecycle's extras that a view-model factory creates a view model with. */
typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras
