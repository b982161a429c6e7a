package com.xiaojinzi.module.base.service

import androidx.annotation.Keep
import exception.ServiceException

/**
 * 消息发送错误的时候的异常
 */
@Keep
class IMSendMessageException constructor(

    /**
     * 错误码
     */
    val errorCode: Int,

    /**
     * 消息
     */
    message: String?

) : ServiceException(message = message)
