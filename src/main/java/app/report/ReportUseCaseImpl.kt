/*
 * Implements the report flow. The chosen reason, the free text and the target id are held as
 * state, and initData fills the reason list from AppApi. submit sends the report in a coroutine on
 * the use case scope, with loading shown around the request. release shuts down both the base use
 * case and the UI controller it delegates to.
 */
package app.report

import android.content.Context
import c0.F
import com.hh.emo.R
import com.hh.emo.lib.res.main.ReportItemResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.j0_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.x_2
import com.xiaojinzi.support.ktx.z_2
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase

class ReportUseCaseImpl(
    private val uiController: UiController = UiControllerImpl(),
) : CommonBaseUseCase(), UiController by uiController, ReportUseCase {

    override val content: x_2<String> = z_2.a()

    override val reportList = h0_2.a(emptyList<ReportItemResDto>(), false)

    override val reportItems: a0_2<ReportItemResDto?> =
        h0_2.a<ReportItemResDto?>(null, false)

    override val reportContent: a0_2<String?> =
        h0_2.a<String?>(null, false)

    override fun submit(context: Context) {
        scope.launch(r_2()) {
            // With no reason chosen, the user gets a toast and the coroutine returns before
            // loading starts or any request is sent.
            val reportItems = reportItems.F() ?: run {
                showToastRes(R.string.res_str_tip78, 0)
                return@launch
            }
            // Missing text is sent as an empty string, so the description is optional.
            val reportContent = reportContent.F().orEmpty()
            setLoading(true)
            j0_2.b {
                ServiceManager.requiredGet(AppApi::class.java)
                    .submitReport(content.value, reportItems.id, reportContent)
            }
            showToastRes(R.string.res_str_submit_success, 0)
            tryFinishActivity(context)
        }.invokeOnCompletion {
            // This runs on every completion, including the early return and failures, so the
            // loading flag is always cleared.
            setLoading(false)
        }
    }

    override suspend fun initData() {
        reportList.a(ServiceManager.requiredGet(AppApi::class.java).getReportItems())
    }

    override fun release() {
        super.release()
        // The controller is either passed in or created by default, so this instance releases it
        // as well.
        uiController.release()
    }
}
