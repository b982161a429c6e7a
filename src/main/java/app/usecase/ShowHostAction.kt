/*
 * When invoked, asks the host's delegate to pick a cover with the stored context; it fits any ()
 * -> Unit slot.
 */
package app.usecase

import android.content.Context

class ShowHostAction(
    private val host: UploadProfileViewModelImpl,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        host.delegate.pickCover(
            context = context,
        )
    }
}
