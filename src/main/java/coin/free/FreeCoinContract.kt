package coin.free

import android.content.Context
import app.mvvm.UiController
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

/**
 * The new-user award dialog: the red packet is opened once, and the awarded coins then count up.
 */
interface FreeCoinContract : PagingStateUseCase, UiController {

    /** Whether the red packet is still closed or already opened. */
    fun getStatusFlow(): Flow<CoinStatus>

    /** The coins shown on the opened packet, counting up to the award. */
    fun getCoinFlow(): Flow<Float>

    /** Opens the red packet: claims the award from the server. */
    fun open(context: Context)
}
