/*
 * View model for the say-hello screen that forwards each member it overrides to one private
 * use-case implementation, so page state, flows and dialogs live there. Each property is a getter
 * that reads the delegate on every access rather than caching it. Screen callables such as
 * CloseScreenAction, OpenUserPageAction, StartCallAction and TextInputHandler call into this
 * class, which passes their arguments through unchanged.
 */
package app.audition

import android.content.Context
import app.mvvm.BaseViewModel
import com.hh.emo.lib.res.user.SayHelloTextDto
import com.hh.emo.lib.res.user.SayHelloVoiceDto
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.module.base.usecase.ShowConfirmDialog
import com.xiaojinzi.support.architecture.mvvm1.TipBean
import com.xiaojinzi.support.bean.StringItemDto
import com.xiaojinzi.support.ktx.StateHolder
import com.xiaojinzi.support.ktx.a0_2
import sayhello.voice.EditMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import sayhello.voice.SayHelloPage
import sayhello.voice.SayHelloUseCase
import sayhello.voice.SayHelloUseCaseImpl
import usecase.ConfirmAction

class SayHelloViewModel : BaseViewModel(), SayHelloUseCase {

    /**
     * Created once per view model instance and never reassigned, since it is a private val.
     */
    private val delegate: SayHelloUseCase = SayHelloUseCaseImpl()

    /**
     * Click handlers pass straight through, with no checks or state of their own here.
     */
    override fun onRecordClick() = delegate.onRecordClick()

    /**
     * Because this is a getter, each read returns whatever flow the delegate exposes at that
     * moment.
     */
    override val finishEvents: Flow<Unit>
        get() = delegate.finishEvents

    override fun showToast(content: String, code: Int) = delegate.showToast(content, code)

    override fun randomTipContent() = delegate.randomTipContent()

    /**
     * Suspends until the delegate's call returns; confirmDialog and the non-suspending
     * postConfirmDialog take the same four arguments.
     */
    override suspend fun confirmDialogOrError(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ) = delegate.confirmDialogOrError(title, content, confirmText, cancelText)

    /**
     * Exposed as mutable, so callers can emit ConfirmAction values into the delegate's flow
     * directly.
     */
    override val resultFlow: MutableSharedFlow<ConfirmAction>
        get() = delegate.resultFlow

    override val uiStateObservableDTO: Flow<SayHelloPage>
        get() = delegate.uiStateObservableDTO

    override fun deleteCurrentRecord() = delegate.deleteCurrentRecord()

    override fun onCloseVoiceDialog() = delegate.onCloseVoiceDialog()

    override val tipContentObservableDTO: Flow<Int>
        get() = delegate.tipContentObservableDTO

    override fun postConfirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ) = delegate.postConfirmDialog(title, content, confirmText, cancelText)

    /**
     * Called by OpenUserPageAction with its captured context.
     */
    override fun toAddNewVoiceMessage(context: Context) = delegate.toAddNewVoiceMessage(context)

    override fun requestFinish() = delegate.requestFinish()

    /**
     * Reads go to the delegate's dialog state holder.
     */
    override val dialogFlow: StateHolder<ShowConfirmDialog?>
        get() = delegate.dialogFlow

    override fun onListenClick() = delegate.onListenClick()

    /**
     * TextInputHandler writes each typed string into this holder's value.
     */
    override val editContent: a0_2<String?>
        get() = delegate.editContent

    override fun setLoading(loading: Boolean) = delegate.setLoading(loading)

    override fun retryInit() = delegate.retryInit()

    override val listState: Flow<EditMode>
        get() = delegate.listState

    /**
     * Called by CloseScreenAction.
     */
    override fun resetState() = delegate.resetState()

    override fun showToastRes(contentRes: Int, code: Int) = delegate.showToastRes(contentRes, code)

    /**
     * toEditVoice takes a voice id, as passed by StartCallAction.
     */
    override fun toEditVoice(context: Context, uid: String) = delegate.toEditVoice(context, uid)

    override fun prepareNewTextMessage(context: Context) = delegate.prepareNewTextMessage(context)

    override val textList: Flow<List<SayHelloTextDto>>
        get() = delegate.textList

    override fun onSaveClick() = delegate.onSaveClick()

    override val currentPositionFormatTimeObservableDTO: Flow<String>
        get() = delegate.currentPositionFormatTimeObservableDTO

    override val recordFormatTimeObservableDTO: Flow<String?>
        get() = delegate.recordFormatTimeObservableDTO

    /**
     * loadVoiceInitData and loadTextInitData suspend, so callers need a coroutine.
     */
    override suspend fun loadVoiceInitData() = delegate.loadVoiceInitData()

    override val voiceListObservableDTO: Flow<List<SayHelloVoiceDto>?>
        get() = delegate.voiceListObservableDTO

    override suspend fun loadTextInitData() = delegate.loadTextInitData()

    override fun release() = delegate.release()

    /**
     * Called by OpenHelpAction with its captured context.
     */
    override fun saveText(context: Context) = delegate.saveText(context)

    /**
     * Takes the same four arguments as confirmDialogOrError and forwards them unchanged.
     */
    override suspend fun confirmDialog(
        title: StringItemDto?,
        content: StringItemDto,
        confirmText: StringItemDto?,
        cancelText: StringItemDto?
    ) = delegate.confirmDialog(title, content, confirmText, cancelText)

    /**
     * Unlike toEditVoice, this takes only an id and no context.
     */
    override fun toEditText(uid: String) = delegate.toEditText(uid)

    override fun onRetryRecordClick() = delegate.onRetryRecordClick()

    /**
     * Page init state held by the delegate; retryInit above also goes straight to the delegate.
     */
    override val pageInitState: StateHolder<PageInitState>
        get() = delegate.pageInitState

    override val tipEvents: Flow<TipBean>
        get() = delegate.tipEvents

    override val loadingState: Flow<Boolean>
        get() = delegate.loadingState
}
