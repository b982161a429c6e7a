/*
 * Runs wx login and quick login as coroutines launched from job. Each first awaits protocol
 * agreement through an internal ProtocolSelectUseCaseImpl that shares the same UiController. After
 * UserService returns the user info, both show a success toast. They then route to gender
 * selection or to the home page, depending on isSetGender. Other failures reach the job's
 * completion handler, which shows an error toast. For quickLogin, the handler also clears loading
 * and reports the exception to AnalyticsService when one is registered.
 */
package login.usecase

import android.content.Context
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.platform.spi.AnalyticsService
import app.service2.UserService
import app.util2.showErrorToast
import com.hh.emo.R
import com.hh.emo.lib.res.user.ThirdLoginBindPhoneException
import com.xiaojinzi.component.await
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.o
import com.xiaojinzi.support.ktx.r_2
import kotlinx.coroutines.launch

class ThirdPartyLoginUseCaseImpl(
    private val commonUseCase: UiController
) : BaseUseCase(), UiController by commonUseCase, ProtocolSelectUseCase, ThirdPartyLoginUseCase {

    /**
     * 得到代理对象
     */
    private val protocolSelectUseCase: ProtocolSelectUseCase = ProtocolSelectUseCaseImpl(commonUseCase)

    /**
     * Protocol methods forward to the internal delegate, so the agreement state is kept in one
     * place.
     */
    override suspend fun selectProtocol(context: Context) {
        protocolSelectUseCase.selectProtocol(context)
    }

    override fun agreedStateFlow(): a0_2<Boolean> = protocolSelectUseCase.agreedStateFlow()

    override fun wxLogin(context: Context) {
        job.launch(r_2()) {
            // 同意用户协议
            selectProtocol(context)
            // Only ThirdLoginBindPhoneException is caught here; any other exception escapes the
            // launch and reaches invokeOnCompletion.
            try {
                val userInfoResDto = ServiceManager.requiredGet(UserService::class.java).wxLogin(context)
                // 登录成功提示
                commonUseCase.showToastRes(R.string.res_str_tip9)
                if (!userInfoResDto.isSetGender) {
                    //没有设置性别就去设置性别
                    Router.with(context)
                        .hostAndPath("user/sexSelect")
                        .await()
                } else {
                    //跳转到首页
                    Router.with(context)
                        .hostAndPath("home/main")
                        .await()
                }
                o.a("login")
            } catch (e: ThirdLoginBindPhoneException) {
                // 说明第三方授权了，但是没有绑定手机
                Router.with(context)
                    .hostAndPath("user/phoneBind")
                    .putString("authId", e.authId)
                    .forward()
            }
        }.invokeOnCompletion { e ->
            // 出错时提示
            e?.showErrorToast()
        }
    }

    override fun quickLogin(context: Context) {
        job.launch(r_2()) {
            // 同意用户协议
            selectProtocol(context)
            // Loading starts only after agreement has been given.
            setLoading(true)
            val userInfoResDto = j0_2.b {
                //得到用户服务提供者
                ServiceManager.requiredGet(UserService::class.java).quickLogin(context)
            }
            // This line is skipped when quickLogin throws; the completion handler clears loading
            // in that case.
            setLoading(false)
            // 登录成功提示
            commonUseCase.showToastRes(R.string.res_str_tip9, 0)
            if (!userInfoResDto.isSetGender) {
                //没有设置性别就去设置性别
                Router.with(context)
                    .hostAndPath("user/sexSelect")
                    .await()
            } else {
                //跳转到首页
                Router.with(context)
                    .hostAndPath("home/main")
                    .await()
            }
            o.a("login")
        }.invokeOnCompletion { e ->
            if (e != null) {
                e.showErrorToast()
            }
            setLoading(false)
            if (e != null) {
                // get returns null when no AnalyticsService is registered, and reporting is then
                // skipped.
                ServiceManager.get(AnalyticsService::class.java)?.postCatchException(e)
            }
        }
    }

    /**
     * Releases the base use case, then the shared UiController, then the protocol delegate.
     */
    override fun release() {
        super.release()
        commonUseCase.release()
        protocolSelectUseCase.release()
    }

}
