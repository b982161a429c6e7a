package user.recommended

import android.content.Context
import app.mvvm.UiController
import com.hh.emo.lib.res.user.UserInfoResDto
import kotlinx.coroutines.flow.Flow
import usecase.PagingStateUseCase

/**
 * 新用户推荐
 */
interface UserRecommendedUseCase : PagingStateUseCase, UiController {

    /**
     * 新用户数据
     */
    val newUsers: Flow<List<UserInfoResDto>>

    /**
     * 充值用户数据
     */
    val rechargeUsers: Flow<List<UserInfoResDto>>

    /**
     * 查看用户余额的权限
     */
    val viewBalancePermission: Flow<Boolean>

    /**
     * 给新注册用户打招呼
     */
    fun sendHelloToNewUser(context: Context)

}
