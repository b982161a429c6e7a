/*
 * Lists the four connection states of the IM link: connecting, connected, failed and disconnected.
 */
package com.xiaojinzi.module.base.service

import androidx.annotation.Keep

@Keep
enum class IMStateDto {

    /**
     * 连接中
     */
    Connecting,

    /**
     * 已经连接
     */
    Connected,

    /**
     * 连接失败
     */
    Failed,

    /**
     * 连接断开
     */
    Disconnected

}
