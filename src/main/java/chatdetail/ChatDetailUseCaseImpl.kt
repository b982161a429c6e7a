/*
 * Implements the chat-detail use case around two holders: a user id and a nullable user info. Once
 * the id holder has a value, a coroutine on the base scope fetches that user's info through the
 * user API and emits it into the info holder. Screens observe only its non-null values. Blocking
 * calls confirmDialogOrError, turns loading on, calls the block endpoint and shows a success
 * toast. On completion, loading is cleared either way. Every UI-control member forwards to one
 * delegate, which release frees after the base release.
 */
package chatdetail

import android.content.Context
import app.mvvm.UiControllerImpl
import app.mvvm.UiController
import app.service2.AppApi
import app.service2.UserApi
import app.util2.showErrorToast
import com.hh.emo.R
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.x_2
import com.xiaojinzi.support.ktx.z_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase

class ChatDetailUseCaseImpl : CommonBaseUseCase(), ChatDetailUseCase {

    private val viewModelDelegate: UiController = UiControllerImpl()

    private val userId: x_2<String> = z_2.a()

    /**
     * 对方的信息信息, 为 null 的时候, 代表没有
     */
    private val userInfo = h0_2.a(null as UserInfoResDto?, false)

    init {
        scope.launch(r_2()) {
            // Suspends until the id holder has a value, so this fetch can start before the id is
            // set.
            val key = userId.awaitValue()
            val userApi: UserApi = ServiceManager.requiredGet(AppApi::class.java)
            val info = userApi.getUserInfo(key)
            this@ChatDetailUseCaseImpl.userInfo.emit(info)
        }
    }

    override fun openUserDetail(context: Context) {
        Router.with(context)
            .hostAndPath("user/detail")
            .putString("userId", userId.value)
            .forward()
    }

    override fun blockUser(context: Context) {
        scope.launch(r_2()) {
            // If this throws, the block call and success toast are skipped, and the completion
            // handler below still runs.
            confirmDialogOrError(content = n_2.h(R.string.res_str_tip72))
            viewModelDelegate.setLoading(true)
            j0_2.b {
                val userApi: UserApi = ServiceManager.requiredGet(AppApi::class.java)
                userApi.addBlack(userId.value)
            }
            // Reached only when the block call returned without throwing.
            viewModelDelegate.showToastRes(contentRes = R.string.res_str_tip48, code = 0)
        }.invokeOnCompletion { throwable ->
            viewModelDelegate.setLoading(false)
            // Null means normal completion; any other throwable, including a cancellation, is
            // shown as an error toast.
            throwable?.also { error ->
                error.showErrorToast()
            }
        }
    }

    override fun release() {
        super.release()
        // The delegate is released after the base release.
        viewModelDelegate.release()
    }

    override fun getUserId(): x_2<String> {
        return userId
    }

    override fun getUserInfoFlow(): Flow<UserInfoResDto> {
        // Drops the initial null, so collectors see only fetched info.
        return userInfo.filterNotNull()
    }

    override val finishEvents: Flow<Unit>
        get() = viewModelDelegate.finishEvents

    override fun showToast(content: String, code: Int) {
        viewModelDelegate.showToast(content = content, code = code)
    }

    override val tipEvents: Flow<TipBean>
        get() = viewModelDelegate.tipEvents

    override fun requestFinish() {
        viewModelDelegate.requestFinish()
    }

    override fun setLoading(isLoading: Boolean) {
        viewModelDelegate.setLoading(isLoading)
    }

    override fun showToastRes(contentRes: Int, code: Int) {
        viewModelDelegate.showToastRes(contentRes = contentRes, code = code)
    }

    override val loadingState: Flow<Boolean>
        get() = viewModelDelegate.loadingState
}
