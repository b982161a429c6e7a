/*
 * Posts a confirm dialog and then routes to "user/recharge". This only happens when the user
 * info's isUser() is true and the use case's isPublishing flag is still false.
 */
package beauty2

import app.service2.UserService
import c0.c1_2
import com.hh.emo.R
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.o

class LackOfBalanceDialogCoroutine constructor(
    private val videoCallUseCase: VideoCallUseCaseImpl,
) {
    suspend operator fun invoke() {
        val userInfoDto = c1_2.F(ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto)
        if (userInfoDto?.isUser() != true) {
            return
        }
        if (videoCallUseCase.isPublishing) {
            return
        }
        // The flag is set before the dialog is posted, so later calls return early. Nothing in
        // this class clears it.
        videoCallUseCase.isPublishing = true
        videoCallUseCase.postConfirmDialog(
            content = n_2.h(R.string.res_str_tip86),
        )
        // Navigation is skipped when o.a.b() or hostAndPath returns null.
        o.a.b()?.let {
            Router.with(it)
                .hostAndPath("user/recharge")
                ?.forward()
        }
    }
}
