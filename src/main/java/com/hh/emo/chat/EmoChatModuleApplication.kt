/*
 * Keeps the IM session in step with the signed-in user. Each call to onModuleChanged restarts
 * three flow collections in GlobalScope. The first logs into IM whenever both user and IM
 * credentials are present. The second handles a login-overdue event by refreshing the IM signature
 * and logging in again, or logging the user out if that fails. The third pushes the user's name
 * and avatar to IM once it is connected. The job fields hold these collections so a later call can
 * cancel them first.
 */
package com.hh.emo.chat

import android.app.Application
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.application.IModuleNotifyChanged
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.module.base.service.IMStateDto
import app.service.IMService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.service2.UserService

@ModuleAppAnno
class EmoChatModuleApplication : IApplicationLifecycle, IModuleNotifyChanged {


    override fun onCreate(app: Application) {

    }


    override fun onDestroy() {

    }

    override fun onModuleChanged(app: Application) {

        // Cancelling first keeps repeated module changes from leaving duplicate collectors that
        // would each call login.
        job1?.cancel()
        // combine waits until both flows have emitted, then re-runs on a change in either, so new
        // IM credentials trigger login again even for the same user.
        job1 = combine(

            ServiceManager.requiredGet(
                UserService::class.java
            ).userInfoObservableDto.distinctUntilChanged(),

            ServiceManager.requiredGet(
                UserService::class.java
            ).imInfoObservableDto
        ) { userInfoDto, imInfoDto ->
            // 登录或者切换用户后要把用户登录到IM里面去
            if (userInfoDto != null && imInfoDto != null) {
                // When no IMService is registered, get gives null and the login is skipped.
                ServiceManager.get(IMService::class.java)
                    ?.login(
                        userInfoDto.userId,
                        imInfoDto.imAppId ?: 0,
                        imInfoDto.sig ?: ""
                    )
            }
        }.launchIn(GlobalScope)

        job2?.cancel()
        // Without an IMService this stays null and no overdue handling runs.
        job2 = ServiceManager.get(IMService::class.java)
            ?.loginOverdueEventObservableDto
            ?.onEach {
                // 如果当前没有登录用户, 那么就不用进行 IM 的 sig 刷新了
                val userDto =
                    ServiceManager.requiredGet(
                        UserService::class.java
                    ).userInfoObservableDto
                        .first() ?: return@onEach
                // An exception from the refresh, the re-read or the login lands in the catch,
                // which logs the user out.
                try {
                    ServiceManager.requiredGet(
                        UserService::class.java
                    ).refreshImInfo()
                    // 获取最新的 IMInfoDto 数据
                    val imInfoDto =
                        ServiceManager.requiredGet(
                            UserService::class.java
                        ).imInfoObservableDto.first()
                            ?: return@onEach
                    // 这里加个 IM 是否加载好的判断
                    ServiceManager.get(IMService::class.java)?.login(
                        userDto.userId, imInfoDto.imAppId ?: 0,
                        imInfoDto.sig ?: ""
                    )
                } catch (e: Exception) {
                    // 刷新失败则退出登录
                    ServiceManager
                        .requiredGet(UserService::class.java)
                        .logoutLogic(null)
                }
            }
            ?.launchIn(GlobalScope)

        job3?.cancel()
        // The combined value is only the user; the connected state just gates the first emission,
        // after which each new user re-sends name and avatar.
        job3 = ServiceManager.get(IMService::class.java)
            ?.let { imService ->
                combine(
                    // 用户数据
                    ServiceManager.requiredGet(
                        UserService::class.java
                    ).userInfoObservableDto
                        .filterNotNull()
                        .distinctUntilChanged(),
                    // IM 连接的状态变化
                    imService.imStateObservableDto
                        // 只保留已连接的状态
                        .filter { it == IMStateDto.Connected }
                        // 只关注变化过程
                        .distinctUntilChanged()
                ) { userDto, _ ->
                    userDto
                }.onEach { userDto ->
                    try {
                        // IM 登录成功之后要设置用户头像和昵称
                        imService.setUserInfo(
                            userDto.userName.orEmpty(),
                            userDto.userIconUrl
                        )
                    } catch (e: Exception) {
                        // The failure is only printed, so collection continues for later user
                        // changes.
                        e.printStackTrace()
                    }
                }.launchIn(GlobalScope)
            }

    }

    /**
     * Public holders of the running collections; job2 and job3 remain null without an IMService.
     */
    var job1: Job? = null
    var job2: Job? = null
    var job3: Job? = null

}
