/*
 * Screen opened by the user/loading route that runs one coroutine to decide whether to leave at
 * once, whether to send the user to the privacy-agreement route and wait for its OK, and then asks
 * LoadingUseCaseDelegate to show the recharge dialog. The order matters: the early-exit check runs
 * first, and the agreement is confirmed and recorded before the dialog. Any Exception along the
 * way closes all tasks.
 */
package com.hh.emo.user.module.loading.view

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.service.ContentSetter
import app.service.ValueProvider
import app.service2.AppCacheService
import app.loading.BaseComponentActivity
import app.loading2.LoadingComposables
import app.loading2.LoadingUseCaseDelegate
import app.util2.EnabledFlag
import app.util2.finishAllTasks
import app.util2.setTransparentStatusBar
import b.h_2
import c0.c1_2
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.resultCodeMatchAwait
import com.xiaojinzi.support.ktx.r_2
import h3.m0_2
import kotlinx.coroutines.launch

@RouterAnno(hostAndPath = "user/loading")
class LoadingAct : BaseComponentActivity<LoadingUseCaseDelegate>() {

    override fun getViewModelClass(): Class<LoadingUseCaseDelegate> = LoadingUseCaseDelegate::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setTransparentStatusBar()
        m0_2.a(window, false)
        ContentSetter.setPageAction(this) {
        }

        h_2.a(this, LoadingComposables.loadingDialog)

        lifecycleScope.launch(r_2()) {
            // Finishes early only when EnabledFlag is off and ValueProvider returns true. A
            // missing ValueProvider gives null, which is not true, so loading goes on.
            if (!EnabledFlag.isEnabled()) {
                if (ServiceManager.get(ValueProvider::class.java)?.fetchValue() == true) {
                    finish()
                    return@launch
                }
            }


            try {
                //判断是否提醒是否同意《隐私协议》
                val observableDto =
                    ServiceManager.requiredGet(AppCacheService::class.java)
                        .isAgreedPrivacyAgreementObservableDto
                val apply = c1_2.D(observableDto)

                // Runs only when the check on the cached observable is false. The coroutine
                // suspends on the agreement route, and true is emitted only after that await
                // returns.
                if (!apply) {
                    Router.with(mContext)
                        .hostAndPath("user/protocolAgreement")
                        .requestCodeRandom()
                        .resultCodeMatchAwait(Activity.RESULT_OK)
                    ServiceManager.requiredGet(AppCacheService::class.java)
                        .isAgreedPrivacyAgreementObservableDto
                        .emit(true)
                }
                this@LoadingAct.viewModel!!.showRechargeDialog(mContext)
            } catch (throwable: Exception) {
                finishAllTasks()
            }

        }
    }

}
