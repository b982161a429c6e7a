/*
 * Runs a recharge prompt during a video call. It reads whether the current user info reports
 * isUser, waits for the countdown to reach 59 seconds, reads canRechargeState, and sets
 * rechargeHint when recharging is allowed. Only when both flags hold and o.b() returns non-null
 * does it await toRecharge. An exception from that call leads to hangup(false, true).
 */
package beauty2

import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.o
import com.xiaojinzi.support.ktx.w_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.service2.UserService

/**
 * 充钱倒计时
 */
internal class RechargeCountdown(
    private val scope: CoroutineScope,
    private val useCase: VideoCallUseCaseImpl,
) {

    /**
     * Both flags are written only by start; a null user info leaves isUser false because of the ==
     * true comparison.
     */
    private var isUser = false
    private var canRecharge = false

    suspend fun start() {
        isUser = ServiceManager
            .requiredGet(UserService::class.java)
            .userInfoObservableDto
            .first()
            ?.isUser() == true
        // Suspends until the first countdown value of 59 or more; for example, 57 and 58 are
        // skipped and 59 resumes start.
        SecondsFilterFlow(useCase.countdownSeconds).first()
        canRecharge = useCase.canRechargeState.first()
        if (canRecharge) {
            useCase.rechargeHint.emit(true)
        }
        if (!isUser || !canRecharge) {
            return
        }
        // When o.b() gives null, start returns after the hint without recharging.
        val activity = o.b() ?: return
        try {
            w_2.a("59 秒的准备充值", "VideoCallUseCase")
            useCase.toRecharge(activity, scope.coroutineContext).join()
            w_2.a("59 秒的充值成功", "VideoCallUseCase")
        } catch (e: Exception) {
            w_2.a("59 秒的充值失败", "VideoCallUseCase")
            useCase.hangup(false, true)
        }
    }

    /**
     * 只放行不小于 59 的秒数
     */
    private class SecondsFilterFlow(private val source: Flow<Long>) : Flow<Long> {

        override suspend fun collect(collector: FlowCollector<Long>) {
            source.collect(SecondsFilterCollector(collector))
        }

        private class SecondsFilterCollector(private val downstream: FlowCollector<Long>) :
            FlowCollector<Long> {
            override suspend fun emit(value: Long) {
                if (value >= 59) {
                    downstream.emit(value)
                }
            }
        }

    }

}
