/*
 * Sealed base for the text and emoji pieces in messageFragmentList.
 */
package com.hh.emo.chat.module.chat.view

import androidx.annotation.Keep

@Keep
sealed class ChatMessageFragmentVO
