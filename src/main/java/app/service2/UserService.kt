package app.service2

import android.content.Context
import com.hh.emo.lib.res.user.IMInfoDto
import com.hh.emo.lib.res.user.ThirdLoginBindPhoneException
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.support.ktx.a0_2
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 用户的一些基础信息服务
 */
interface UserService {

    /**
     * 用户信息的可观察者
     */
    val userInfoObservableDto: a0_2<UserInfoResDto?>

    /**
     * 用户单独的token信息的可观察者
     */
    val userTokenObservableDto: a0_2<String?>

    /**
     * IM 信息的可观察者
     */
    val imInfoObservableDto: a0_2<IMInfoDto?>

    /**
     * 登录事件的可观察者
     */
    val loginEventObservableDto: MutableSharedFlow<UserInfoResDto>

    /**
     * 退出登录事件的可观察者
     */
    val loginOutEventObservableDto: MutableSharedFlow<UserInfoResDto>

    /**
     * 刷新用户信息
     */
    suspend fun refreshUserInfo(): Unit

    /**
     * 修改本地的用户信息
     */
    suspend fun updateLocalUserInfo(mapper: suspend UserInfoResDto.() -> UserInfoResDto?): Unit

    /**
     * 刷新用户信息, 并且忽略错误
     */
    suspend fun refreshUserInfoIgnoreError(): Unit

    /**
     * 执行手机号快捷登录
     */
    suspend fun quickLogin(context: Context): UserInfoResDto

    /**
     * 微信登录
     */
    @Throws(ThirdLoginBindPhoneException::class)
    suspend fun wxLogin(context: Context): UserInfoResDto

    /**
     * 账号登陆
     *
     * @param mobile 手机号码
     * @param password 密码
     */
    @Throws(RuntimeException::class)
    suspend fun login(phone: String, checkCode: String?, password: String?): UserInfoResDto

    /**
     * 绑定其他平台登录时候的信息
     */
    suspend fun bindPhone(token: String, phone: String, checkCode: String): UserInfoResDto

    /**
     * 退出登录
     */
    suspend fun logout(): Unit

    /**
     * 刷新用户凭证
     */
    suspend fun refreshUserToken(): Unit

    /**
     * 忽略异常刷新用户凭证
     */
    suspend fun refreshUserTokenIgnoreError(): Unit

    /**
     * 刷新IM信息
     */
    suspend fun refreshImInfo(): Unit

    /**
     * 忽略异常刷新IM信息
     */
    suspend fun refreshImInfoIgnoreError(): Unit

    /**
     * 退出登录的具体逻辑
     */
    suspend fun logoutLogic(from: String?): Unit
}
