/*
 * Holds three h0_2 states: balance starts as null, call type starts as the shared ReportReasons
 * list, and room id starts empty.
 */
package beauty2

import app.mvvm.BaseUseCase
import com.xiaojinzi.support.ktx.h0_2

class VideoCallStateImpl : BaseUseCase(), VideoCallState {

    val balanceState = h0_2.a(null, false)
    val callTypeState = h0_2.a(ReportReasons.reasons, false)
    val roomIdState = h0_2.a("", false)


}
