/*
 * Keeps messages in the SendSuccess state that are the user's own, or from any sender when
 * canIrregularity is set, and maps each one to a chat item in input order.
 */
package chat.domain

import app.service.SendStatus
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.IMMessageDto
import app.service2.AppEnvConfig
import mapper.toChatItem

/**
 * 筛选发送成功的消息（自己发出的，或 canIrregularity 为 true 时的全部），再转换为聊天条目
 */
object SuccessMessageMapper : (List<IMMessageDto>) -> List<Any> {
    override fun invoke(list: List<IMMessageDto>): List<Any> {
        return list.filter { it.state == SendStatus.SendSuccess }
            .filter {
                // For example, a successful incoming message is kept only when the flag is true,
                // while an own message is kept either way.
                return@filter if (!it.isSelf && !ServiceManager.requiredGet(AppEnvConfig::class.java).canIrregularity) {
                    false
                } else {
                    true
                }
            }
            .map { toChatItem(it) }
    }
}
