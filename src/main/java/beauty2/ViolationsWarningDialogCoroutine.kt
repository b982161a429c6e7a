/*
 * Sets the use case's violations-warning state to true, waits six seconds, then sets it back to
 * false. Labelled w_2.a.a calls surround each step.
 */
package beauty2

import kotlinx.coroutines.delay
import com.xiaojinzi.support.ktx.w_2

class ViolationsWarningDialogCoroutine constructor(
    private val videoCallUseCase: VideoCallUseCaseImpl,
) {
    suspend operator fun invoke() {
        w_2.a.a("postDialogOfViolationsWarning start2", "VideoCallUseCase")
        videoCallUseCase.violationsWarningState.emit(true)
        w_2.a.a("postDialogOfViolationsWarning start3", "VideoCallUseCase")
        // The warning stays true for this 6000 ms pause before the false emit.
        delay(6000L)
        w_2.a.a("postDialogOfViolationsWarning start4", "VideoCallUseCase")
        videoCallUseCase.violationsWarningState.emit(false)
        w_2.a.a("postDialogOfViolationsWarning start5", "VideoCallUseCase")
    }
}
