/*
 * Registered as the TokenInvalidProvider service, it holds a single MutableSharedFlow of Unit on
 * which token-invalid events can be emitted and collected.
 */
package com.hh.emo.base.service

import app.service2.TokenInvalidProvider
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.support.ktx.e0_2
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 发布 APP 全局事件的服务地方
 */
@ServiceAnno(TokenInvalidProvider::class)
class AppEventServiceImpl : TokenInvalidProvider {

    override val tokenInvalidObservableDTO: MutableSharedFlow<Unit> = e0_2.a()

}
