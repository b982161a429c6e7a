package login.usecase

import kotlin.math.max
import kotlinx.coroutines.delay

/**
 * 验证码倒计时协程。
 *
 * 每隔 1 秒把 [LoginCoreUseCaseImpl] 中的倒计时值减 1，最小为 0。
 */
internal class CountdownCoroutine(private val owner: LoginCoreUseCaseImpl) {
    suspend operator fun invoke() {
        // 先等待 1 秒
        delay(1000)
        // Runs until cancelled. From 60, it shows 59 at one second and then stays at 0.
        do {
            // 当前值至少为 0，不能减到负数
            val value = owner.countdownState.value
            owner.countdownState.value = max(value - 1, 0)
            // 下一秒再减 1
            delay(1000)
        } while (true)
    }
}
