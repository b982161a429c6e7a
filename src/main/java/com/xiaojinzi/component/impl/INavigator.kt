package com.xiaojinzi.component.impl

import android.os.Bundle

/**
 * 一般是需要调用 [call] 方法之前会调用 INavigator 的方法
 */
interface INavigator<T: INavigator<T>> : IRouterRequestBuilder<T>, Call {

    /**
     * [requestCode] 由 [RouterRequest.requestCode] 修改
     * @return 返回自己
     */
    fun requestCodeRandom(): T

    /**
     * 将一个参数代理出去,而不是直接传给目标组件
     * [proxyBundle] 由 [RouterRequest.proxyBundle] 修改
     * @return 返回自己
     */
    fun proxyBundle(bundle: Bundle?): T

    /**
     * 设置路由使用的拦截器
     * [interceptors] 由 [RouterRequest.interceptors] 修改
     * @return 返回自己
     */
    fun interceptors(vararg interceptors: RouterInterceptor): T

    /**
     * 通过拦截器的类设置路由使用的拦截器
     * [interceptors] 由 [RouterRequest.interceptors] 修改
     * @return 返回自己
     */
    fun interceptors(vararg interceptors: Class<out RouterInterceptor>): T

    /**
     * 通过拦截器的名字设置路由使用的拦截器
     * [interceptors] 由 [RouterRequest.interceptorNames] 修改
     * @return 返回自己
     */
    fun interceptorNames(vararg interceptors: String): T

    /**
     * 设置是否进行路由重复检查
     * 由 [RouterRequest.useRouteRepeatCheck]修改
     * @return 返回自己
     */
    fun useRouteRepeatCheck(useRouteRepeatCheck: Boolean): T

    /**
     * 设置是否可以自动取消
     * 由 [RouterRequest.autoCancel] 修改
     * @return 返回自己
     */
    fun autoCancel(autoCancel: Boolean): T

}
