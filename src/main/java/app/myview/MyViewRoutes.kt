package app.myview

import android.content.Context
import route.openRoute

// Click handlers of the entries on the "My" page's function row.

class OpenVisitors(val context: Context) : () -> Unit {
    override fun invoke() = context.openRoute("user/visitors")
}

class OpenShare(val context: Context) : () -> Unit {
    override fun invoke() = context.openRoute("home/share")
}

class OpenRecharge(val context: Context) : () -> Unit {
    override fun invoke() = context.openRoute("user/recharge")
}

/** The withdrawal entry of a streamer opens the wallet, which leads on to withdrawal. */
class OpenWallet(val context: Context) : () -> Unit {
    override fun invoke() = context.openRoute("user/Wallet")
}

/** The coin entry of a user opens the wallet with the balance. */
class OpenWalletSecondary(val context: Context) : () -> Unit {
    override fun invoke() = context.openRoute("user/Wallet")
}
