/*
 * Sealed root of chat list view objects; ChatMessageVo extends it.
 */
package com.hh.emo.chat.module.chat.view

import androidx.annotation.Keep

@Keep
sealed class ChatBaseMessageVo
