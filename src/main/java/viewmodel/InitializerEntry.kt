package viewmodel

import androidx.lifecycle.ViewModel

/**
 * Contains information about a view model [viewModelClass] and the [initializer] used to create
 * it, that is used to map a [ViewModel] subtype to an initializer.
 */
class InitializerEntry<T : ViewModel>(
    val viewModelClass: Class<T>,
    val initializer: (CreationExtras) -> T)
