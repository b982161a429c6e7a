package com.xiaojinzi.module.base.interceptor

/** The app's fade-in route animation: the common base module's one. */
class AlphaInAnimInterceptor : com.xiaojinzi.module.common.base.interceptor.AlphaInAnimInterceptor()
