package com.xiaojinzi.module.base.interceptor

/**
 * The bottom slide-in under the name the routes use: the common module's interceptor does it.
 */
open class BottomSlideInAnimInterceptor : com.xiaojinzi.module.common.base.interceptor.BottomSlideInAnimInterceptor()
