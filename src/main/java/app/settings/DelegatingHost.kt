/*
 * A view model that is also Navigable and passes release() on to its own NavigableImpl instance.
 */
package app.settings

import app.mvvm.BaseViewModel
import app.ui.navigation.Navigable
import app.ui.navigation.NavigableImpl

class DelegatingHost : BaseViewModel(), Navigable {
    val navigable: Navigable = NavigableImpl()

    override fun release() {
        this.navigable.release()
    }
}
