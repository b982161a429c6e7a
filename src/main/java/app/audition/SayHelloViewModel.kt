package app.audition

import android.content.Context
import app.mvvm.BaseViewModel
import com.hh.emo.lib.res.user.SayHelloTextDto
import com.hh.emo.lib.res.user.SayHelloVoiceDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.a0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import sayhello.voice.SayHelloPage
import sayhello.voice.SayHelloUseCase
import sayhello.voice.SayHelloUseCaseImpl
import usecase.ConfirmAction

/**
 * Adds no behaviour of its own: every member forwards to one SayHelloUseCaseImpl created with this
 * view model, so state lives in the delegate.
 */
class SayHelloViewModel : BaseViewModel(), SayHelloUseCase {

    /**
     * One delegate per view model instance; it is never replaced.
     */
    private val delegate: SayHelloUseCase = SayHelloUseCaseImpl()

    override fun startRecord() = delegate.startRecord()

    override fun getFinishEvents() = delegate.getFinishEvents()

    override fun showToast(content: String, len: Int) = delegate.showToast(content, len)

    override fun stopPlayback() = delegate.stopPlayback()

    /**
     * Suspends for as long as the delegate's call does; arguments pass through unchanged.
     */
    override suspend fun confirmDialogOrError(
        title: StringItemDto,
        ip: StringItemDto,
        confirm: StringItemDto,
        cancel: StringItemDto
    ) = delegate.confirmDialogOrError(title, ip, confirm, cancel)

    /**
     * Property getters re-read the delegate on every access and hold no value here.
     */
    override val resultFlow: StateFlow<ConfirmAction?>
        get() = delegate.resultFlow

    override val pageState: Flow<SayHelloPage>
        get() = delegate.pageState

    override fun deleteRecord() = delegate.deleteRecord()

    override fun cancelRecord() = delegate.cancelRecord()

    override fun getRecordCount() = delegate.getRecordCount()

    override fun postConfirmDialog(
        msg: StringItemDto,
        content: StringItemDto,
        confirm: StringItemDto,
        cancel: StringItemDto
    ) = delegate.postConfirmDialog(msg, content, confirm, cancel)

    override fun checkPermission(context: Context) = delegate.checkPermission(context)

    override fun requestFinish() = delegate.requestFinish()

    override val dialogFlow: a0_2<ShowConfirmDialog?>
        get() = delegate.dialogFlow

    override fun playRecord() = delegate.playRecord()

    override val editContent: a0_2<String?>
        get() = delegate.editContent

    override fun setLoading(on: Boolean) = delegate.setLoading(on)

    override fun retryInit() = delegate.retryInit()

    override fun getListState() = delegate.getListState()

    override fun resetState() = delegate.resetState()

    override fun showToastRes(resId: Int, len: Int) = delegate.showToastRes(resId, len)

    /**
     * sendVoice takes a voice id, as passed by StartCallAction.
     */
    override fun sendVoice(context: Context, uid: String) = delegate.sendVoice(context, uid)

    override fun prepareNewTextMessage(context: Context) = delegate.prepareNewTextMessage(context)

    override val textList: Flow<List<SayHelloTextDto>>
        get() = delegate.textList

    override fun finishEdit() = delegate.finishEdit()

    override val greeting: Flow<String>
        get() = delegate.greeting

    override val hint: Flow<String>
        get() = delegate.hint

    /**
     * doOnRecord and loadTextInitData suspend, so callers need a coroutine.
     */
    override suspend fun doOnRecord() = delegate.doOnRecord()

    override val sayHelloVoices: Flow<List<SayHelloVoiceDto>>
        get() = delegate.sayHelloVoices

    override suspend fun loadTextInitData() = delegate.loadTextInitData()

    override fun release() = delegate.release()

    override fun saveText(context: Context) = delegate.saveText(context)

    /**
     * Same parameters as confirmDialogOrError, but it goes to a separate delegate method.
     */
    override suspend fun confirmDialog(
        title: StringItemDto,
        ip: StringItemDto,
        confirm: StringItemDto,
        cancel: StringItemDto
    ) = delegate.confirmDialog(title, ip, confirm, cancel)

    override fun toEditText(uid: String) = delegate.toEditText(uid)

    override fun resetRecord() = delegate.resetRecord()

    /**
     * pageInitState, dialogFlow and editContent share the a0_2 holder type; TextInputHandler
     * writes editContent.value.
     */
    override val pageInitState: a0_2<PageInitState<Unit>?>
        get() = delegate.pageInitState

    override val tipEvents: Flow<TipBean>
        get() = delegate.tipEvents

    override val loadingState: Flow<Boolean>
        get() = delegate.loadingState
}
