package app.ui.dialog

import android.content.Context

/** Opens the red packet: claims the new-user award ([coin.free.FreeCoinContract.open]). */
fun ConfirmDialogUseCaseImpl.getFreeCoin(context: Context) {
    open(context)
}
