/*
 * Holds the hello-text list and its edit state. Create and edit requests set the mode and content,
 * and a save sends the trimmed text to AppApi as an add or an update, then returns to LIST and
 * reloads. The list also reloads on the "EmoSayHelloRefreshEvent" event, and toasts and the
 * loading flag go through the shared UiController.
 */
package sayhello.voice

import android.content.Context
import app.mvvm.BaseUseCase
import app.mvvm.UiController
import app.service2.AppApi
import c0.D
import c0.F
import c0.N
import com.hh.emo.R
import com.hh.emo.lib.res.user.SayHelloTextDto
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a
import com.xiaojinzi.support.ktx.app
import com.xiaojinzi.support.ktx.b
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.s_2
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class SayHelloTextUseCaseImpl(
    private val listType: String?,
    private val commonUseCase: UiController,
) : BaseUseCase(), SayHelloTextUseCase {

    override val listState = a(EditMode.LIST, false)
    override val textList = a<List<SayHelloTextDto>>(emptyList(), false)
    override val editContent = a<String?>(null, false)

    /**
     * Holds the message being edited; null means a save creates a new message instead of updating
     * one.
     */
    private val editingDto = a<SayHelloTextDto?>(null, false)

    init {
        s_2.b
            .filter { event ->
                event == "EmoSayHelloRefreshEvent"
            }
            .onEach {
                // An exception thrown inside onEach would end the flow, so refresh failures are
                // swallowed here.
                try {
                    loadTextInitData()
                } catch (e: Exception) {
                    // 不需要任何处理
                }
            }
            .N(job)
    }

    override fun resetState() {
        listState.value = EditMode.LIST
        editingDto.value = null
    }

    override fun prepareNewTextMessage(context: Context) {
        job.launch(r_2()) {
            // A null list counts as zero entries; at five or more, creation is refused and a toast
            // shows the limit 5.
            if((textList.F()?.size?: 0) >= 5){
                commonUseCase.showToast(app.getString(R.string.res_str_placeholder35, 5), 0)
                return@launch
            }
            editContent.value = null
            listState.value = EditMode.CREATE_PREPARE
        }
    }

    override suspend fun loadTextInitData() {
        // A null listType requests "all"; the returned list replaces the current one.
        textList.emit(
            ServiceManager.requiredGet(AppApi::class.java).getTextHelloList(
                listType ?: "all"
            )
        )
    }

    override fun saveText(context: Context) {

        job.launch(r_2()) {
            // Content that is null or blank after trimming ends the save without any request.
            val content = editContent.D()?.trim()
            if (content.isNullOrEmpty()) {
                return@launch
            }

            commonUseCase.setLoading(true)
            val isEdit = editingDto.D()

            b {
                val appApi = ServiceManager.requiredGet(AppApi::class.java)

                if (isEdit == null) {
                    // 新建模式
                    appApi.addTextHello(content)
                } else {
                    // 编辑模式
                    appApi.updateTextHello(
                        id = isEdit.id,
                        content = content
                    )
                }
            }

            // 保存成功后，返回列表模式，更新列表
            editingDto.value = null
            listState.value = EditMode.LIST

            loadTextInitData()

        }.invokeOnCompletion {
            // invokeOnCompletion runs after normal completion, failure or cancellation, so loading
            // is cleared every time, including after the early return for empty content.
            commonUseCase.setLoading(false)
        }


    }

    override fun toEditText(uid: String) {
        job.launch(r_2()) {
            ////如果data值为Null就说明没有，则return结束
            val dto = textList.D()?.find { it.id == uid } ?: return@launch
            // 保存当前正在编辑的模板
            editingDto.value = dto
            // 填充内容到编辑框
            editContent.value = dto.content
            listState.value = EditMode.EDIT_PREPARE
        }
    }

}
