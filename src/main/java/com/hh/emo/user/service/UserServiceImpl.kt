/*
 * Keeps the signed-in user's token, IM info and profile as observable values and starts a
 * coroutine at construction for each one, under the keys userToken, imInfo and userInfo. It also
 * refreshes the profile whenever s_2.b emits a non-null value. Every login path (check code or
 * password, phone binding, quick login, WeChat) gets a token and profile from AppApi and passes
 * them to afterLogin. afterLogin publishes the token, IM info, profile and login event in that
 * order, then waits for the settings refresh. logout clears all three values, and logoutLogic
 * wraps it with navigation, IM shutdown, screen closing and cache clearing.
 */
package com.hh.emo.user.service

import android.content.Context
import app.service2.AppApi
import app.service2.AppEnvConfig
import app.service2.SettingsProvider
import app.service2.UserService
import app.util2.UserFollowCache
import com.hh.emo.lib.res.user.IMInfoDto
import com.hh.emo.lib.res.user.ThirdLoginBindPhoneException
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.await
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.lib.common.res.wx.sdk.WXLoginErrorDto
import com.xiaojinzi.lib.common.res.wx.sdk.WXLoginSuccessDto
import com.xiaojinzi.module.base.service.WYQuickLoginResultErrorDto
import com.xiaojinzi.module.base.service.WYQuickLoginResultSuccessDto
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.d_2
import com.xiaojinzi.support.ktx.e0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.o
import com.xiaojinzi.support.ktx.s_2
import com.xiaojinzi.support.ktx.w_2
import hm.e_2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.platform.spi.WeChatLoginService
import app.service.IMService
import app.service.PhoneLoginService

/**
 * ServiceAnno registers this class under UserService, which is how logoutLogic's
 * ServiceManager.requiredGet(UserService) call reaches it.
 */
@ServiceAnno(UserService::class)
class UserServiceImpl : UserService {

    /**
     * Set by afterLogin and refreshUserToken, and set to null by logout.
     */
    override val userTokenObservableDto: a0_2<String?> = h0_2.a(null, false)

    override val imInfoObservableDto: a0_2<IMInfoDto?> = h0_2.a(null, false)

    /**
     * Set by afterLogin, refreshUserInfo and updateLocalUserInfo. logout reads it before clearing
     * it to decide whether a logout event is due.
     */
    override val userInfoObservableDto: a0_2<UserInfoResDto?> = h0_2.b()

    /**
     * Each login event carries the same profile that afterLogin has just published.
     */
    override val loginEventObservableDto: MutableSharedFlow<UserInfoResDto> = e0_2.a()

    /**
     * Carries the profile that was present before logout cleared it, so subscribers still know who
     * left.
     */
    override val loginOutEventObservableDto: MutableSharedFlow<UserInfoResDto> = e0_2.a()

    init {
        // 监听token
        GlobalScope.launch {
            // Each of these three blocks is a separate GlobalScope launch, so a suspension in one
            // does not delay the others.
            SpPersistence(
                key = "userToken",
                stringObservableDto = userTokenObservableDto,
            )
        }
        // 监听 im 信息
        GlobalScope.launch {
            // Unlike the token, IM info and the profile are objects and so go through a converter.
            SpConverterPersistence(
                key = "imInfo",
                objectObservableDto = imInfoObservableDto,
                converter = InfoDtoConverter(),
            )
        }
        // 监听用户信息
        GlobalScope.launch {
            SpConverterPersistence2(
                key = "userInfo",
                objectObservableDto = userInfoObservableDto,
                converter = UserInfoJsonConverter(),
            )
        }

        // 收到新的值时，刷新用户信息
        s_2.b
            .filter { it != null }
            .map { it.toString() }
            .onEach {
                // The ignore-error variant matters here: an exception thrown inside onEach would
                // end the launchIn collection and stop all later refreshes.
                this@UserServiceImpl.refreshUserInfoIgnoreError()
            }
            .launchIn(GlobalScope)
    }


    /**
     * 登录之后的异步处理
     */
    private suspend fun afterLogin(
        token: String,
        userInfo: UserInfoResDto,
    ) {

        // 更新token
        userTokenObservableDto.emit(token)

        // 登录之后立即获取IM信息
        val imInfo = ServiceManager.requiredGet(AppApi::class.java).getIMSig()
        // If getIMSig throws, the new token has already been emitted, but the profile, the login
        // event and the settings refresh never happen.
        imInfoObservableDto.emit(imInfo)

        // 登录之后更新用户信息
        userInfoObservableDto.emit(userInfo)

        // 发出登录成功事件
        loginEventObservableDto.emit(userInfo)

        // 用户登录成功之后，刷新配置
        ServiceManager.requiredGet(SettingsProvider::class.java).refreshConfigurationIgnoreError().join()
    }

    /**
     * 绑定手机号
     */
    override suspend fun bindPhone(token: String, phone: String, checkCode: String): UserInfoResDto {
        // 限时获取分享用户 id，失败时使用配置中的
        val shareUserId = try {
            // Any exception from this lookup, or a null result, falls back to
            // AppEnvConfig.shareUserId.
            e_2.o(800L) {
                BindPhoneShareUserId()()
            }
        } catch (e: Exception) {
            null
        } ?: ServiceManager.requiredGet(AppEnvConfig::class.java).shareUserId
        w_2.a("shareUserId: $shareUserId", "UserService")
        // The destructured token shadows the parameter, so afterLogin gets the token returned by
        // bindMobile, not the one passed in.
        val (
            token, userInfo
        ) = ServiceManager.requiredGet(AppApi::class.java).bindMobile(
            token = token,
            phone = phone,
            checkCode = checkCode,
            shareUserId = shareUserId,
        )
        afterLogin(token = token, userInfo = userInfo)
        // 绑定手机号之后，返回用户信息
        return userInfo
    }

    /**
     * Only check-code login sends shareUserId. The password branch computes it but does not pass
     * it on.
     */
    override suspend fun login(
        phone: String,
        checkCode: String?,
        password: String?
    ): UserInfoResDto {
        // 限时获取分享用户 id，失败时使用配置中的
        val shareUserId = try {
            e_2.o(800L) {
                LoginShareUserId()()
            }
        } catch (e: Exception) {
            null
        } ?: ServiceManager.requiredGet(AppEnvConfig::class.java).shareUserId
        w_2.a("shareUserId: $shareUserId", "UserService")
        // 验证码为空时使用密码登录，两者都为空则不支持
        val (
            token, userInfo
        ) = when {
            // For example, checkCode "" with password "abc" calls loginByPassword(phone, "abc"),
            // while checkCode "1234" calls loginByCheckCode whatever the password is.
            checkCode.isNullOrEmpty() -> {
                // When both checkCode and password are empty, n_2.f() runs before any AppApi call.
                if (password.isNullOrEmpty()) {
                    n_2.f()
                }
                ServiceManager.requiredGet(AppApi::class.java).loginByPassword(
                    phone,
                    password!!,
                )
            }

            else -> {
                ServiceManager.requiredGet(AppApi::class.java).loginByCheckCode(
                    phone,
                    checkCode!!,
                    shareUserId,
                )
            }
        }
        afterLogin(token = token, userInfo = userInfo)
        // 登录之后，返回用户信息
        return userInfo
    }

    /**
     * The old profile is captured first because the emit below overwrites it. Calling logout again
     * while logged out therefore emits no second event.
     */
    override suspend fun logout() {
        // 得到老的用户信息，后续判断是否发出退登事件
        val oldUserInfo = userInfoObservableDto.value
        // 更新用户数据
        userInfoObservableDto.emit(null)
        // 更新用户token
        userTokenObservableDto.emit(null)
        // 更新IM信息
        imInfoObservableDto.emit(null)
        // 当之前有用户，才发出退登事件
        if (oldUserInfo != null) {
            loginOutEventObservableDto.emit(oldUserInfo)
        }
    }

    /**
     * Order matters here: navigate to the login screen, close IM, clear the user state, then close
     * the other screens and clear the caches.
     */
    override suspend fun logoutLogic(from: String?) {
        w_2.a("logoutLogic, from = $from", "UserService")
        // 得到当前的Context
        val currentContext = o.b()
            ?: n_2.c()

        // 先跳转到登录界面
        try {
            // A failed navigation is swallowed so that the rest of the logout cleanup still runs.
            Router.with(currentContext)
                .hostAndPath("user/combineLogin")
                .await()
        } catch (e: Exception) {
            // 跳转失败时继续退出登录
        }

        // 先关闭 ImService
        ServiceManager.get(IMService::class.java)?.logout()

        // Goes through ServiceManager rather than calling this.logout directly.
        val userService = ServiceManager.requiredGet(UserService::class.java)
        userService.logout()

        // 关闭所有没有 loginStart 标签的界面
        synchronized(o) {
            // Indices are visited from last to first, so each removeAt leaves the indices still to
            // be visited unchanged. Screens whose class has a d_2 annotation containing
            // "loginStart" are kept.
            o.b.indices.reversed()
                .filter { index ->
                    o.b[index].javaClass.getAnnotation(d_2::class.java)?.value?.contains("loginStart") != true
                }
                .forEach { index ->
                    o.b.removeAt(index)?.finish()
                }
        }

        // 清空缓存的数据
        synchronized(UserFollowCache) {
            // Each cached flow's value is cleared in place while holding the UserFollowCache lock,
            // then e() is called on that flow.
            for (flow in UserFollowCache.cacheMap.values) {
                flow.value.clear()
                flow.e()
            }
        }
    }

    /**
     * 快捷登录
     */
    override suspend fun quickLogin(context: Context): UserInfoResDto {
        // If get returns null, loginResult is null too, and the check below throws.
        val loginResult = ServiceManager.get(PhoneLoginService::class.java)
            ?.login(
                context = context,
                protocolUrl = "https://www.company.example/agree/agree_user.html",
                canIrregularity = ServiceManager.requiredGet(AppEnvConfig::class.java).canIrregularity
            )

        // 判断结果，执行到这里一定是一个成功结果
        if (loginResult !is WYQuickLoginResultSuccessDto) {
            // An error result and any other non-success value both end in a RuntimeException with
            // no message.
            if (loginResult is WYQuickLoginResultErrorDto) {
                throw RuntimeException()
            }
            throw RuntimeException()
        }

        // 限时获取分享用户 id，失败时使用配置中的
        val shareUserId = try {
            e_2.o(800L) {
                QuickLoginShareUserId()()
            }
        } catch (e: Exception) {
            null
        } ?: ServiceManager.requiredGet(AppEnvConfig::class.java).shareUserId
        w_2.a("shareUserId: $shareUserId", "UserService")

        // 通过接口登录
        val (
            token, userInfo
        ) = ServiceManager.requiredGet(AppApi::class.java).quickLogin(
            ydToken = loginResult.ydToken,
            accessCode = loginResult.accessCode,
            shareUserId = shareUserId,
        )
        afterLogin(token = token, userInfo = userInfo)
        return userInfo
    }

    /**
     * 重新刷新IM信息
     */
    override suspend fun refreshImInfo() {
        // Unlike the call in afterLogin, any exception from getIMSig propagates to the caller
        // here.
        imInfoObservableDto.emit(ServiceManager.requiredGet(AppApi::class.java).getIMSig())
    }

    /**
     * 忽略异常刷新IM信息
     */
    override suspend fun refreshImInfoIgnoreError() {
        try {
            refreshImInfo()
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    /**
     * Calls getSelfUserInfo with null and publishes the result as the current profile.
     */
    override suspend fun refreshUserInfo() {
        userInfoObservableDto.emit(
            ServiceManager.requiredGet(AppApi::class.java).getSelfUserInfo(null)
        )
    }

    override suspend fun refreshUserInfoIgnoreError() {
        try {
            refreshUserInfo()
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    override suspend fun refreshUserToken() {
        userTokenObservableDto.emit(
            ServiceManager.requiredGet(AppApi::class.java).refreshUserToken(),
        )
    }

    override suspend fun refreshUserTokenIgnoreError() {
        try {
            refreshUserToken()
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    /**
     * 更新本地用户信息
     */
    override suspend fun updateLocalUserInfo(
        mapper: suspend UserInfoResDto.() -> UserInfoResDto?
    ) {
        // first() reads the current profile. If it is null, the mapper is skipped and null is
        // emitted again. If the mapper returns null, the profile is cleared.
        userInfoObservableDto.emit(
            userInfoObservableDto.first()?.let {
                mapper.invoke(it)
            }
        )
    }

    /**
     * 微信登录
     */
    @Throws(ThirdLoginBindPhoneException::class)
    override suspend fun wxLogin(context: Context): UserInfoResDto {
        // WeChat login sends only the code, with no shareUserId lookup.
        val loginResult = ServiceManager.get(WeChatLoginService::class.java)
            ?.login()

        // 判断结果，执行到这里一定是一个成功结果
        if (loginResult !is WXLoginSuccessDto) {
            if (loginResult is WXLoginErrorDto) {
                throw RuntimeException()
            }
            throw RuntimeException()
        }

        // 通过接口登录
        val (
            token, userInfo
        ) = ServiceManager.requiredGet(AppApi::class.java).wechatLogin(
            code = loginResult.code,
        )
        afterLogin(token = token, userInfo = userInfo)
        return userInfo
    }

}
