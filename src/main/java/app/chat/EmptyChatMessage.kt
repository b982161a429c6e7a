/*
 * Single shared message instance built by passing null to ChatBaseMessageVo.
 */
package app.chat

import com.hh.emo.chat.module.chat.view.ChatBaseMessageVo

object EmptyChatMessage : ChatBaseMessageVo(null)
