/*
 * Holds the report screen's state and actions. initData fills reportItems from AppApi. itemClick
 * and onContentChange record the chosen option and the typed text from coroutines on scope. submit
 * reads both back, checks them and sends them with reportType. Toasts and the loading flag go
 * through the delegated viewModel.
 */
package app.report2

import android.content.Context
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service2.AppApi
import com.hh.emo.R
import com.hh.emo.lib.res.main.ReportItemResDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.b0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.tryFinishActivity
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.x_2
import com.xiaojinzi.support.ktx.z_2
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase

/**
 * viewModel backs the UiController delegation and is also released explicitly in release, so both
 * share one instance.
 */
class ReportUseCaseImpl(
    private val viewModel: UiController = UiControllerImpl()
) : CommonBaseUseCase(), UiController by viewModel, ReportUseCase {

    override val reportType: x_2<String> = z_2.a()
    override val reportItems: b0_2<List<ReportItemResDto>> =
        h0_2.a(emptyList(), false)
    override val selectedItem: b0_2<ReportItemResDto?> =
        h0_2.a(null, false)
    override val contentState: b0_2<String?> =
        h0_2.a(null, false)

    override suspend fun initData() {
        super.initData()
        reportItems.emit(
            value = ServiceManager.requiredGet<AppApi>().getReportItems(),
        )
    }

    override fun release() {
        super.release()
        viewModel.release()
    }

    override fun itemClick(context: Context, id: String) {
        scope.launch(r_2()) {
            // If no item matches the id, or the list is null, the selection becomes null, and a
            // later submit shows the choose-an-option toast.
            selectedItem.emit(reportItems.awaitValue()?.firstOrNull { it.id == id })
        }
    }

    override fun onContentChange(context: Context, content: String) {
        scope.launch(r_2()) {
            this@ReportUseCaseImpl.contentState.emit(value = content)
        }
    }

    override fun submit(context: Context) {
        scope.launch(r_2()) {
            val selectedItem = selectedItem.awaitValue()
            if (selectedItem == null) {
                showToastRes(R.string.res_str_tip78)
                return@launch
            }
            val content = contentState
                .awaitValue()
                ?.trim()
            // Text made only of whitespace trims to empty, so submit stops here without a toast or
            // a request.
            if (content.isNullOrEmpty()) {
                return@launch
            }
            setLoading(true)
            ServiceManager.requiredGet<AppApi>().submitReport(
                // 类型
                reportType = reportType.value,
                // 处理方式 id
                reportExecuteId = selectedItem.id,
                // 详细内容
                content = content
            )
            showToastRes(R.string.res_str_submit_success)
            tryFinishActivity(context)
        }.invokeOnCompletion {
            setLoading(false)
        }
    }

}
