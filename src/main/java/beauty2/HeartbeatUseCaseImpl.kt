/*
 * Sends the current message text as a UDP datagram and counts sends that fail in a row. The init
 * block combines intervalFlow(1000L) with the message state, so a send happens each time either
 * one emits, always carrying the latest message. Sends run on Dispatchers.IO and are launched in
 * the use case's scope. The failure count is exposed as beautyLevelFlow, and the message state is
 * the writable messageTextObservable.
 */
package beauty2

import app.mvvm.BaseUseCase
import app.service2.AppEnvConfig
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.w_2
import com.xiaojinzi.support.ktx.x_2
import com.xiaojinzi.support.ktx.z_2
import util.intervalFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

class HeartbeatUseCaseImpl : BaseUseCase(), VideoCallUseCase {
    private val messageState: x_2<String> = z_2.a()
    /**
     * Counts failures in a row and goes back to 0 after any successful send. For example, three
     * failures and then one success give 1, 2, 3, 0.
     */
    private val heartbeatFailCount: b0_2<Int> = h0_2.a(0, false)

    init {
        combine(intervalFlow(1000L), messageState.valueStateFlow) { _, message -> message }
            .onEach { content ->
                try {
                    // A new socket is opened for each send, and use closes it even when send
                    // throws.
                    DatagramSocket().use { socket ->
                        val address = InetAddress.getByName(
                            ServiceManager.requiredGet(AppEnvConfig::class.java).videoCallHeartHost
                        )
                        // Kotlin's toByteArray() encodes as UTF-8. Host and port are read from
                        // AppEnvConfig on every send, so a changed config takes effect on the next
                        // send.
                        var sendData = content.toByteArray()
                        var sendPacket = DatagramPacket(
                            sendData, sendData.size, address,
                            ServiceManager.requiredGet(AppEnvConfig::class.java).videoCallHeartPort
                        )
                        socket.send(sendPacket)
                    }
                    heartbeatFailCount.emit(0)
                    w_2.a.a("发送心跳成功, content = $content", "HeartbeatUseCase")
                } catch (e: Exception) {
                    // Any exception from address lookup, socket creation or send lands here and is
                    // not rethrown, so collection keeps going. The read-then-emit increment is
                    // only written by this collector.
                    heartbeatFailCount.emit(heartbeatFailCount.value + 1)
                    w_2.a.a("发送心跳失败, content = $content", "HeartbeatUseCase")
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(scope)
    }

    /**
     * 心跳检测连续失败的次数
     */
    override val beautyLevelFlow: Flow<Int>
        get() = heartbeatFailCount

    /**
     * 可变的消息体
     */

    override val messageTextObservable: x_2<String> get() {
        return messageState
    }

}
