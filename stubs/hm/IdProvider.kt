// Stand-ins for the OAID (MSA) SDK's device-id provider and its listener (hm.IdProvider,
// hm.IdListener), which no registry serves.
package hm

import android.content.Context

/** Told whether ids could be read, and the ids (empty when not). */
interface IdListener {
    fun onResult(success: Boolean, primaryId: String, secondaryId: String)
}

/** A vendor's source of the device's advertising ids. */
interface IdProvider {
    fun init(context: Context, listener: IdListener)
    fun connect()
    fun getPrimaryId(): String
    fun getSecondaryId(): String
    fun isLimited(): Boolean
    fun isSupported(): Boolean
    fun release()
}
