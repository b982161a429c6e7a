// Stand-ins for the OAID (MSA) SDK's bound service client (pm.MsaServiceClient, pm.MsaIdService),
// which no registry serves. The MSA service is another app's; a client binds to it and, once
// connected, reads the ids through the service's interface when the binder offers it.
package pm

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import app.net.MsaIdClient
import hm.IdListener

/** The MSA service's calls. */
interface MsaIdService {
    fun getPrimaryId(): String?
    fun getSecondaryId(): String?
    fun isSupported(): Boolean
    fun shutdown()
}

class MsaServiceClient(
    @JvmField val context: Context,
    @JvmField val owner: MsaIdClient?,
) {
    @JvmField
    var connection: Connection? = Connection()

    @JvmField
    var service: MsaIdService? = null

    inner class Connection : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = binder?.queryLocalInterface(DESCRIPTOR) as? MsaIdService
            val current = service
            (owner?.callback as? IdListener)?.onResult(
                current != null,
                current?.getPrimaryId().orEmpty(),
                current?.getSecondaryId().orEmpty(),
            )
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    companion object {
        /** The interface the MSA service's binder offers. */
        const val DESCRIPTOR = "com.bun.lib.MsaIdInterface"
    }
}
