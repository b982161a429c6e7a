/*
 * Implements the recommended-users use case on a common base use case, handing UI actions such as
 * toasts to a delegated UiController. initData fetches the new-user and recharge-user lists from
 * AppApi and emits them into two flows. viewBalancePermission is derived from the cached anchor
 * permissions. sendHelloToNewUser checks those permissions, opens a selection screen and sends the
 * chosen greeting while a loading indicator is shown.
 */
package user.recommended

import android.app.Activity
import android.content.Context
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import app.service2.AppCacheService
import com.hh.emo.lib.res.user.SayHelloTextDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.intentResultCodeMatchAwait
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.r_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase

class UserRecommendedUseCaseImpl(
    private val delegate: UiController = UiControllerImpl()
) : CommonBaseUseCase(), UiController by delegate, UserRecommendedUseCase {

    /**
     * Both lists start empty and stay empty until initData emits the fetched results.
     */
    override val newUsers: b0_2<List<UserInfoResDto>> = h0_2.a(emptyList(), false)

    override val rechargeUsers: b0_2<List<UserInfoResDto>> = h0_2.a(emptyList(), false)

    override val viewBalancePermission: Flow<Boolean> = ViewBalancePermissionFlow(
        ServiceManager.requiredGet(AppCacheService::class.java)
            .anchorPermissionsObservableDto.filterNotNull()
    )

    override suspend fun initData() {
        super.initData()
        // The requests run one after another, so if newUsers throws, rechargeUsers is never
        // fetched.
        newUsers.emit(ServiceManager.requiredGet(AppApi::class.java).newUsers())
        rechargeUsers.emit(ServiceManager.requiredGet(AppApi::class.java).rechargeUsers())
    }

    override fun sendHelloToNewUser(context: Context) {
        scope.launch(r_2()) {
            // Suspends until the cache holds a non-null permission list, then uses that one
            // snapshot.
            val anchorPermissions = ServiceManager.requiredGet(AppCacheService::class.java)
                .anchorPermissionsObservableDto
                .filterNotNull()
                .first()

            val isEnable = anchorPermissions
                .any {
                    it.code == "one_click_say_hello"
                }

            // Without one_click_say_hello, a toast is shown and no screen opens.
            if (!isEnable) {
                delegate.showToastRes(com.hh.emo.R.string.res_str_tip92)
                return@launch
            }
            // Suspends until the screen returns RESULT_OK; if the "data" extra is missing, the
            // coroutine ends without a message.
            val dto: SayHelloTextDto = Router.with(context)
                .hostAndPath("chat/sayHelloSelect1")
                .requestCodeRandom()
                .intentResultCodeMatchAwait(Activity.RESULT_OK)
                .getParcelableExtra("data")
                ?: return@launch
            blockingExecuteJobWithLoading {
                ServiceManager.requiredGet(AppApi::class.java).sayHelloToNewUse(dto.id)
                delegate.showToastRes(contentRes = com.hh.emo.R.string.res_str_tip93)
            }
        }
    }

    override fun release() {
        // The explicit supertype is needed because release is inherited from both the base class
        // and the delegated UiController.
        super<CommonBaseUseCase>.release()
        delegate.release()
    }

}
