/*
 * Creates view models from a fixed list of initializer entries, running those whose class equals
 * the requested one with the supplied extras; the one-argument create always throws.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory that creates view models through the given [initializers].
 */
class ViewModelFactory(
    private vararg val initializers: InitializerEntry<*>
) : ViewModelProvider.Factory {

    /**
     * Matching is exact Class equality, so entries for a subclass or superclass are ignored; no
     * match throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        // Every matching initializer is invoked; the last result wins
        val initializer = initializers
            .filter { it.viewModelClass == modelClass }
            .map { it.initializer(extras) as? ViewModel }
            .lastOrNull() ?: throw IllegalArgumentException(
            "No initializer set for given class ${modelClass.name}"
        )

        // The cast holds since the chosen entry's class equals modelClass.
        @Suppress("UNCHECKED_CAST")
        return initializer as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                    "`CreationExtras` to be passed into `create` method."
        )
    }
}
