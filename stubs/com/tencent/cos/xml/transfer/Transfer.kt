// Stand-ins for the Tencent COS SDK's transfer state and its listener, which no registry serves.
package com.tencent.cos.xml.transfer

enum class TransferState { WAITING, IN_PROGRESS, PAUSED, RESUMED_WAITING, COMPLETED, FAILED, CANCELED, CONSTRAINED, UNKNOWN }

interface TransferStateListener {
    fun onStateChanged(state: TransferState)
}
