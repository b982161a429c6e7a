/*
 * Callback that calls requestPermission on its stored PermissionRequester every time it runs.
 */
package app.imageselect.ui

import permission.PermissionRequester

class DisposeAction(
    private val disposable: PermissionRequester
) : () -> Unit {

    override fun invoke() {
        disposable.requestPermission()
    }
}
