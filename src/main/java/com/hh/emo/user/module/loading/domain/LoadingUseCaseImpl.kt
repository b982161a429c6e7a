/*
 * Decides where the app goes after loading. It refreshes the app-disable configuration and reads
 * the cached user. If a user exists, it refreshes token, user info, IM info, configuration and
 * settings, then reads the user again. The result picks the next route: no user leads to
 * "user/combineLogin", and a user without gender set goes to "user/sexSelect". Otherwise it opens
 * "home/main" unless isMainExist is true. Each route uses the same animation interceptor and calls
 * tryFinishActivity(context) once forwarded.
 */
package com.hh.emo.user.module.loading.domain

import android.app.Activity
import android.content.Context
import c0.await
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.forward
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.o
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.r_2
import app.mvvm.BaseUseCase
import kotlinx.coroutines.launch
import recharge.view.RechargeView
import app.service2.AppDisableConfig
import app.service2.SettingsProvider
import app.service2.UserService

class LoadingUseCaseImpl : BaseUseCase(), RechargeView {

    override fun showRechargeDialog(
        context: Context
    ) {
        // All work runs in one coroutine launched on job, so the refreshes and the routing below
        // happen one after another inside it.
        this.job.launch(r_2()) {
            // 刷新禁平台配置, 之后的每次路由都会经过 AppDisableRouterInterceptor
            ServiceManager.requiredGet(AppDisableConfig::class.java).refreshAppDisableConfig()
            // Wraps each request so that, after the target activity starts, rawActivity plays
            // alpha_in/alpha_out. rawActivity is captured before proceed, and a null one simply
            // skips the transition.
            val animRouterInterceptor = object : RouterInterceptor {
                override fun intercept(chain: RouterInterceptor.Chain) {
                    val rawActivity: Activity? = chain.request().rawActivity
                    chain.proceed(
                        chain.request().toBuilder().afterStartAction {
                            rawActivity?.overridePendingTransition(
                                R.anim.alpha_in,
                                R.anim.alpha_out
                            )
                        }.build()
                    )
                }
            }
            val userInfoResDto: UserInfoResDto? = ServiceManager.requiredGet(
                UserService::class.java
            ).userInfoObservableDto.await()
            // This stays null when there was no cached user or when anything in the try block
            // throws, so both cases fall through to the login route.
            var nowUserInfoResDto: UserInfoResDto? = null
            // 用户信息不能是null
            if (userInfoResDto != null) {
                try {
                    // 刷新一次用户的 Token
                    ServiceManager.requiredGet(UserService::class.java).refreshUserTokenIgnoreError()
                    // 刷新一次用户的信息
                    ServiceManager.requiredGet(UserService::class.java).refreshUserInfoIgnoreError()

                    ServiceManager.requiredGet(UserService::class.java).refreshImInfoIgnoreError()

                    // 刷新配置
                    ServiceManager
                        .requiredGet(SettingsProvider::class.java).refreshConfigurationIgnoreError()
                        .join()
                    // The configuration refresh is joined first, so this settings refresh is only
                    // called after it ends.
                    ServiceManager.requiredGet(SettingsProvider::class.java).refreshSettingInfoIgnoreError()
                    // The user is read again after the refreshes so the routing below sees the
                    // updated user, including isSetGender.
                    nowUserInfoResDto = ServiceManager.requiredGet(
                        UserService::class.java
                    ).userInfoObservableDto.await()
                } catch (e: Exception) {
                    // 可能发生了各种导致异常的原因，直接注销当前用户到登录之前的界面
                    ServiceManager.requiredGet(UserService::class.java).logout()
                }
            }
            // 判断是否当前需要登录
            if (nowUserInfoResDto == null) {
                Router
                    .with(context)
                    .hostAndPath("user/combineLogin")
                    .interceptors(animRouterInterceptor)
                    .forward {
                        tryFinishActivity(context)
                    }
            } else {
                // Every branch ends in tryFinishActivity(context). When "main" already exists, that
                // call is made without starting any route.
                if (nowUserInfoResDto.isSetGender) {
                    // 判断主页有没有被拉起
                    val isMainExist = o.a.c("main")
                    if (!isMainExist) {
                        Router
                            .with(context)
                            .hostAndPath("home/main")
                            .interceptors(animRouterInterceptor)
                            .forward {
                                tryFinishActivity(context)
                            }
                    } else {
                        tryFinishActivity(context)
                    }
                } else {
                    // A logged-in user whose gender is not set is sent to sex selection, even if
                    // the main page already exists.
                    Router
                        .with(context)
                        .hostAndPath("user/sexSelect")
                        .interceptors(animRouterInterceptor)
                        .forward {
                            tryFinishActivity(context)
                        }
                }
            }
        }
    }

}
