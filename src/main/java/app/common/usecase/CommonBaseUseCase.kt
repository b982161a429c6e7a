package app.common.usecase

import android.content.Context
import app.mvvm.BaseViewModel
import com.xiaojinzi.support.bean.StringItemDto
import privacysetting.PrivacySettingUseCaseImpl
import privacysetting.SayHelloSettings

/**
 * Every member forwards to one PrivacySettingUseCaseImpl created per instance, so all dialog,
 * loading, result and setting state lives in that delegate.
 */
class CommonBaseUseCase : BaseViewModel(), SayHelloSettings {

    /**
     * Not shared: two CommonBaseUseCase instances never see each other's state.
     */
    private val delegate: SayHelloSettings = PrivacySettingUseCaseImpl()

    override fun showToast(content: String, duration: Int) =
        delegate.showToast(content, duration)

    override suspend fun confirmDialog(
        title: StringItemDto,
        content: StringItemDto,
        confirmText: StringItemDto,
        cancelText: StringItemDto
    ) = delegate.confirmDialog(title, content, confirmText, cancelText)

    override fun getPageInitState() = delegate.getPageInitState()

    override fun getResultFlow() = delegate.getResultFlow()

    override fun getLoadingState() = delegate.getLoadingState()

    override fun getTipEvents() = delegate.getTipEvents()

    override fun retryInit() = delegate.retryInit()

    override fun getUserSetting() = delegate.getUserSetting()

    override fun getFinishEvents() = delegate.getFinishEvents()

    override suspend fun confirmDialogOrError(
        title: StringItemDto,
        content: StringItemDto,
        confirmText: StringItemDto,
        cancelText: StringItemDto
    ) = delegate.confirmDialogOrError(title, content, confirmText, cancelText)

    override fun setLoading(loading: Boolean) = delegate.setLoading(loading)

    override fun getDialogFlow() = delegate.getDialogFlow()

    override fun requestFinish() = delegate.requestFinish()

    /**
     * Only the delegate's release runs here; nothing else in this class holds state to free.
     */
    override fun release() = delegate.release()

    override fun showToastRes(resId: Int, duration: Int) = delegate.showToastRes(resId, duration)

    override fun setVoiceEnabled(enabled: Boolean) = delegate.setVoiceEnabled(enabled)

    override fun postConfirmDialog(
        title: StringItemDto,
        content: StringItemDto,
        confirmText: StringItemDto,
        cancelText: StringItemDto
    ) = delegate.postConfirmDialog(title, content, confirmText, cancelText)

    override fun setReceiveEnabled(enabled: Boolean) = delegate.setReceiveEnabled(enabled)

    override fun setAutoPlayEnabled(enabled: Boolean) = delegate.setAutoPlayEnabled(enabled)

    override fun applySpeakerSetting(context: Context, enabled: Boolean) =
        delegate.applySpeakerSetting(context, enabled)
}
