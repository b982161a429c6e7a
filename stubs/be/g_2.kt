// Stands in for the obfuscated androidx.lifecycle.viewmodel.compose ViewModelKt (be.g_2: f = viewModel).
package be

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object g_2 {
    /**
     * viewModel(modelClass, owner, extras): the owner's view model of [modelClass], made with the
     * owner's default factory (else the plain one) and [extras] when it has none yet.
     */
    @Suppress("UNUSED_PARAMETER")
    fun <VM : ViewModel> f(modelClass: Class<VM>, owner: ViewModelStoreOwner, extras: CreationExtras, composer: Composer, key: Int): VM {
        val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: ViewModelProvider.NewInstanceFactory()
        return ViewModelProvider.create(owner.viewModelStore, factory, extras)[modelClass]
    }
}
