package com.xiaojinzi.module.base.interceptor

/** The app's slide-up route animation: the common base module's one. */
class BottomSlideInAnimInterceptor : com.xiaojinzi.module.common.base.interceptor.BottomSlideInAnimInterceptor()
